package liveevents

import chatitem.ChatItem
import java.util.Date

/** A live event of the chat that is no message of the list. */
sealed interface SystemEvent : ChatItem

data class TypingEvent(override val date: Date, val typing: Boolean) : SystemEvent {
    override val id: String get() = "typing"
}

data class MessageDeliveredEvent(override val id: String, override val date: Date) : SystemEvent

data class MessageReadEvent(override val id: String, override val date: Date) : SystemEvent
