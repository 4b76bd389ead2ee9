package liveevents

import chat.ChatMessage
import chat.MessageType
import chatitem.ChatItem
import java.util.Date

/** A live event of the chat that is no message of the list. */
sealed interface SystemEvent : ChatItem

/** The agent's typing state; a live chat message as NewLiveMessageReceived carries it (ChatStateMapper 10). */
class TypingEvent(date: Date, val typing: Boolean) : ChatMessage("typing", MessageType.RECEIVED, date), SystemEvent

data class MessageDeliveredEvent(override val id: String, override val date: Date) : SystemEvent

data class MessageReadEvent(override val id: String, override val date: Date) : SystemEvent
