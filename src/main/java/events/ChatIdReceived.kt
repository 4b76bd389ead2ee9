package events

import app.chat.events.LiveChatResult

/** The chat's id as the server gave it. */
data class ChatIdReceived(@JvmField val chatId: String) : LiveChatResult()
