/*
 * Each input the chat reducer can receive belongs to this one sealed hierarchy, so a when over
 * ChatEvent can list every case without an else branch. Signals with no payload are data objects,
 * which compare by identity and print by name. Events that carry data are data classes, which
 * compare by value, so two events with the same payload are equal.
 */
package chatevent

import chatitem.ChatItem
import chatstate.ChatAttachment
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import delivery.DeliveryUpdate
import incoming.IncomingMessage
import livechat2.AttachmentType

/** Events of the chat reducer: screen actions and socket/server results. */
sealed interface ChatEvent

data object Started : ChatEvent
data object Stopped : ChatEvent
data object LoadMore : ChatEvent
data object ScrolledToBottom : ChatEvent
data object ChatShown : ChatEvent
data object ChatHidden : ChatEvent
data object NoOp : ChatEvent

data class SendMessage(val text: String) : ChatEvent
data class RetryMessage(val id: String) : ChatEvent
/**
 * The comment is nullable, so a survey can be rated without any text, but the rating is always
 * required.
 */
data class RateSurvey(val id: String, val comment: String?, val rating: Int) : ChatEvent
data class SendFeedback(val id: String, val text: String) : ChatEvent
data class AddAttachment(val attachment: ChatAttachment) : ChatEvent
data class RemoveAttachment(val id: String) : ChatEvent
data class DismissAttachmentError(val error: AttachmentType) : ChatEvent
/**
 * media is typed Any, so whoever handles this event must check or cast it before using it.
 */
data class OpenMedia(val media: Any) : ChatEvent
data class OpenUri(val uri: String) : ChatEvent
/**
 * chatId and agentName are nullable, with the same types as the matching fields of
 * InitialChatState.
 */
data class Initialize(val settings: LiveChatSettingsDataArgs.Settings, val chatId: String?, val agentName: String?) : ChatEvent
data class HistoryLoaded(val messages: List<IncomingMessage>, val page: Int, val hasMore: Boolean) : ChatEvent
data class MessagesSynced(val messages: List<IncomingMessage>) : ChatEvent
data class AgentChanged(val agentName: String?) : ChatEvent
data class DeliveryChanged(val update: DeliveryUpdate) : ChatEvent
data class MessageReceived(val item: ChatItem) : ChatEvent
data class MessageRead(val id: String) : ChatEvent
