package app.chat.flows

import chatitem.ChatItem
import chatitem.Direction
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import csat.CsatRating
import history.HistoryAttachmentMessage
import history.HistoryTextMessage
import incoming.SystemMessage
import livechat.ui.LiveChatUiState
import livechat2.AttachmentInfo
import livechat2.AttachmentType
import livechat2.LiveChatStateData
import outgoing.OutgoingAttachment
import outgoing.OutgoingMessage

// ChatStateMapper reads the chat's state, its messages and settings under the names of another
// version; these are those names for the classes of this one.

/** The greeting opens the list once the whole history is loaded. */
internal val LiveChatStateData.showGreeting: Boolean get() = isHistoryFullyLoaded

@Suppress("UNCHECKED_CAST")
internal val LiveChatStateData.attachments: List<AttachmentInfo> get() = addedAttachments as List<AttachmentInfo>

@Suppress("UNCHECKED_CAST")
internal val LiveChatStateData.attachmentErrors: Set<AttachmentType> get() = activeStatuses as Set<AttachmentType>

internal val LiveChatStateData.operatorName: String? get() = agentName

internal val LiveChatStateData.language: String get() = languageCode

internal val LiveChatStateData.isOperatorTyping: Boolean get() = isAgentTyping

internal val LiveChatSettingsDataArgs.Settings.greetingMessage: String? get() = greeting

/** A picked attachment's row shows the picked file's name. */
internal val AttachmentInfo.id: String get() = name

internal val AttachmentInfo.sizeBytes: Long get() = sizeInBytes

/** The side of any entry of the list: own messages are sent, everything else comes from the chat. */
internal val ChatItem.direction: Direction
    get() = when (this) {
        is HistoryTextMessage -> direction
        is HistoryAttachmentMessage -> direction
        is SystemMessage -> direction
        is OutgoingMessage -> Direction.SENT
        else -> Direction.RECEIVED
    }

internal val OutgoingAttachment.uris: List<Any> get() = files

internal val OutgoingAttachment.text: String? get() = caption

internal val CsatRating.dialogText: String get() = csatDialogText

internal val LiveChatUiState.isChatStarted: Boolean get() = canContentBeLoaded

internal val LiveChatUiState.attachmentItems: List<*> get() = statusItems

/** A history record read as another side ("INBOUND"/"OUTBOUND", the record's type). */
internal fun MessageHistoryResponseDto.copy(messageType: String): MessageHistoryResponseDto = copy(type = messageType)
