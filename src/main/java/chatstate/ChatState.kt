package chatstate

import chateffect.ChatEffect
import chatitem.ChatItem
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import livechat2.AttachmentType

/** State of the chat reducer: settings only until the first history page, then the full chat. */
sealed interface ChatState

data class InitialChatState(
    val settings: LiveChatSettingsDataArgs.Settings,
    val chatId: String?,
    val agentName: String?
) : ChatState

data class ActiveChatState(
    val messages: List<ChatItem>,
    val settings: LiveChatSettingsDataArgs.Settings,
    val chatId: String?,
    val loadedCount: Int,
    val page: Int,
    val attachments: List<ChatAttachment>,
    val attachmentErrors: Set<AttachmentType>,
    val hasMore: Boolean,
    val agentName: String?,
    val isChatVisible: Boolean
) : ChatState

/** A picked attachment waiting to be sent with the next message. */
data class ChatAttachment(val id: String, val size: Long)

data class ReduceResult(val state: ChatState, val effects: List<ChatEffect> = emptyList())
