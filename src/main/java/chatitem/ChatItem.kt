package chatitem

import java.util.Date

/** An entry of the chat list. */
interface ChatItem {
    val id: String
    val date: Date
}

enum class Direction { RECEIVED, SENT }

enum class MessageType { TEXT, ATTACHMENT, AGENT_ASSIGNED, RATED_MESSAGE, FEEDBACK_MESSAGE }
