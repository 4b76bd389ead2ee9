/*
 * Server messages extend ChatItem with a MessageType. IncomingSurvey adds a Survey, and
 * SystemMessage is a data-class form with a direction, optional text and untyped extra data.
 */
package incoming

import chatitem.ChatItem
import chatitem.Direction
import chatitem.MessageType
import java.util.Date
import surveymessage.Survey

/** A message that came from the server. */
interface IncomingMessage : ChatItem {
    val type: MessageType
}

interface IncomingSurvey : IncomingMessage {
    val survey: Survey
}

/**
 * Both text and extra may be null, and extra is typed Any?, so readers must check its type.
 */
data class SystemMessage(
    override val id: String,
    override val type: MessageType,
    val direction: Direction,
    override val date: Date,
    val text: String?,
    val extra: Any?
) : IncomingMessage
