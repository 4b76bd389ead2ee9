package history

import app.history.Attachment2
import chat.EventType
import chatitem.Direction
import chatitem.MessageType
import incoming.IncomingMessage
import java.util.Date

/** A message of the chat's history (or a live one) as the chat list shows it. */
sealed interface HistoryMessage : IncomingMessage

/** A history entry the list does not show. */
data class HistoryHiddenMessage(
    override val id: String,
    override val date: Date,
    override val type: MessageType,
) : HistoryMessage

data class HistoryTextMessage(
    override val id: String,
    override val date: Date,
    override val type: MessageType,
    val direction: Direction,
    val text: String,
    val senderName: String?,
) : HistoryMessage

data class HistoryAttachmentMessage(
    override val id: String,
    override val date: Date,
    override val type: MessageType,
    val direction: Direction,
    val text: String?,
    val senderName: String?,
    val attachments: List<Attachment2>,
) : HistoryMessage

/** A status line (agent assigned, chat ended, ...); [statusType] is the server's event type. */
data class HistoryStatusMessage(
    override val id: String,
    override val date: Date,
    override val type: MessageType,
    val statusType: EventType,
    val text: String,
) : HistoryMessage
