package app.livechat

import android.net.Uri
import app.chat.events.AttachmentAdded
import app.chat.events.AttachmentImageLoaded
import app.chat.events.Idle
import app.chat.events.LoadAttachment
import app.chat.events.LoadHistory
import app.chat.events.MessageHistoryLoaded
import app.chat.events.MessageSentSuccessLiveResult
import app.chat.events.MessageSentUpdate
import app.chat.events.MessagesSynchronizationSucceed
import app.chat.events.NewLiveMessageReceived
import app.chat.events.Reconnect
import app.chat.events.RemoveStatus
import app.chat.events.SendChatFeedback
import app.chat.events.SettingsLoaded
import app.chat.events.SyncMessages
import app.chat.send.FailureStatus
import app.chat.send.PendingStatus
import app.chat.send.SendAttachmentMessageRequest
import app.chat.send.SendAttachmentMessageResult
import app.chat.send.SendCsatMessageRequest
import app.chat.send.SendCsatMessageResult
import app.chat.send.SendFeedbackMessageRequest
import app.chat.send.SendFeedbackMessageResult
import app.chat.send.SendMessagePending
import app.chat.send.SendMessageResult
import app.chat.send.SendTextMessageRequest
import app.history.Attachment2
import app.history.MessageHistoryAttachment
import app.history.MessageHistoryNotFilledCsat
import app.history.MessageHistoryStatus
import app.history.MessageHistoryText
import attachment.LocalImageAttachment
import attachment.RemoteImageAttachment
import chat.EventType
import chat.command.ChatCommand
import chat.command.LoadMessages
import chat.command.LoadRemoteAttachment
import chat.command.SendChatFeedbackMessage
import chat.command.SendChatRateMessage
import chat.command.ShowImage
import chat.command.ShowToast
import chat.command.SynchronizeMessages
import chateffect.ChatEffect
import chateffect.CommonEffect
import chateffect.LoadPage
import chateffect.OpenMediaRequest
import chateffect.ResendMessage
import chateffect.SendMessageRequest
import chateffect.ShowSendError
import chateffect.SubmitFeedbackRequest
import chateffect.SubmitRatingRequest
import chatevent.AddAttachment
import chatevent.AgentChanged
import chatevent.ChatEvent
import chatevent.DeliveryChanged
import chatevent.DismissAttachmentError
import chatevent.HistoryLoaded
import chatevent.Initialize
import chatevent.LoadMore
import chatevent.MessageReceived
import chatevent.MessagesSynced
import chatevent.NoOp
import chatevent.OpenMedia
import chatevent.RateSurvey
import chatevent.RemoveAttachment
import chatevent.RetryMessage
import chatevent.SendFeedback
import chatevent.SendMessage
import chatevent.Started
import chatitem.ChatItem
import chatitem.Direction
import chatitem.MessageType
import chatstate.ActiveChatState
import chatstate.ChatAttachment
import chatstate.ChatState
import chatstate.InitialChatState
import combine.CombineSource
import delivery.AttachmentContent
import delivery.AttachmentUpdate
import delivery.Delivered
import delivery.DeliveryStatus
import delivery.Failed
import delivery.FeedbackContent
import delivery.FeedbackUpdate
import delivery.InProgress
import delivery.PendingSend
import delivery.RatingContent
import delivery.RatingUpdate
import delivery.SendContent
import delivery.TextContent
import delivery.TextUpdate
import history.HistoryAttachmentMessage
import history.HistoryHiddenMessage
import history.HistoryMessage
import history.HistoryStatusMessage
import history.HistoryTextMessage
import incoming.IncomingMessage
import incoming.IncomingSurvey
import incoming.SystemMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import livechat2.AttachmentInfo
import liveevents.TypingEvent
import outgoing.OutgoingMessage
import outgoing.SendStatus
import livechat2.LiveChatState
import livechat2.LiveChatStateData
import livechat2.LoadingProcess
import surveymessage.Survey
import surveymessage.SurveyItem
import surveymessage.SurveyReceived
import surveymessage.SurveyUpdated
import survey.CsatMessage
import survey.FeedbackRequestMessage

/**
 * The live-chat view model's reducer (HandlerLambda 4): the screen's actions and the domain's
 * results (app.chat.events) go through [ChatStateReducer] in its own vocabulary; its state comes
 * back as the livechat2 state the screen mapping reads, and its effects as the chat and UI commands
 * the view model dispatches ([actions] takes one list a step).
 */
class ChatReducerBridge(private val actions: MutableSharedFlow<Any?>) {

    // The reducer's own state for the livechat2 state it last gave (the scan hands that back).
    private var lastState: LiveChatState = CombineSource
    private var chatState: ChatState? = null
    private var languageCode = ""
    // Whether the agent is typing (the live typing frames), shown as the typing row.
    private var agentTyping = false
    // The picked attachments by Uri, for their names.
    private val picked = LinkedHashMap<String, AttachmentInfo>()

    suspend fun reduce(state: LiveChatState, event: Any?): LiveChatState {
        val current = if (state === lastState) chatState else null
        val commands = ArrayList<Any>()
        val chatEvent: ChatEvent = toChatEvent(current, event, commands)
        var next = current
        if (current != null || chatEvent is Initialize || chatEvent is Started) {
            val effects = MutableSharedFlow<Collection<ChatEffect>>(replay = 1)
            next = ChatStateReducer(effects).reduce(current ?: InitialChatState(emptySettings(), null, null), chatEvent)
            if (current == null && chatEvent is Started) next = null
            effects.replayCache.firstOrNull()?.forEach { commands.addAll(toCommands(next, it)) }
        }
        if (commands.isNotEmpty()) actions.emit(commands)
        val screen = next?.let { toScreenState(it) } ?: state
        lastState = screen
        chatState = next
        return screen
    }

    private fun toChatEvent(current: ChatState?, event: Any?, commands: MutableList<Any>): ChatEvent = when (event) {
        // The screen opened: the chat's settings, its live messages and its socket.
        is Idle -> Started
        is SettingsLoaded -> {
            languageCode = event.languageCode
            // Settings come again with the agent (the refresh): the chat goes on with its name.
            if (current is ActiveChatState) AgentChanged(event.agentName)
            else Initialize(event.liveChatSettings, null, event.agentName)
        }
        // The history again (the refresh after a page reload, the list's top): what the server got
        // since the chat's newest message, even with no socket open, and the older page if any.
        is LoadHistory -> {
            synchronize(current)?.let { commands.add(it) }
            if (current is ActiveChatState && current.hasMore) LoadMore else NoOp
        }
        is MessageHistoryLoaded -> if (current == null) NoOp else {
            // With the first page the agent's name is asked for (the refresh's settings).
            if (current is InitialChatState) commands.add(chat.command.ChatRefreshCommand.INSTANCE)
            HistoryLoaded((event.messages as List<*>).mapNotNull { toIncoming(it) }, event.loadedPage, !event.isFullyLoaded)
        }
        is MessagesSynchronizationSucceed -> MessagesSynced((event.messages as List<*>).mapNotNull { toIncoming(it) })
        is NewLiveMessageReceived -> {
            val message = event.message
            // The agent's typing frame sets the typing row.
            if (message is TypingEvent) agentTyping = message.typing
            val incoming = toIncoming(message)
            if (message is MessageHistoryStatus && message.author != null &&
                (message.eventType == EventType.AGENT_ASSIGNED || message.eventType == EventType.AGENT_ASSIGNED_MESSAGE)) {
                // An assigned agent names the chat (the refresh brings the name); its status line
                // stays in the list as well.
                commands.add(chat.command.ChatRefreshCommand.INSTANCE)
            }
            if (incoming == null) NoOp else MessageReceived(incoming)
        }
        // The server's echo of an own message: it arrived. The send's answer, the echo and its
        // RECEIVED status all say so; only the first counts (each delivery moves the history's offset).
        is MessageSentSuccessLiveResult -> if (isSent(current, event.messageId)) NoOp else DeliveryChanged(TextUpdate(event.messageId, Delivered))
        is MessageSentUpdate -> toDelivery(event.result).let { if (it.status == Delivered && isSent(current, it.id)) NoOp else DeliveryChanged(it) }
        is app.chat.events.SendMessage -> SendMessage(event.message)
        is app.chat.events.ResendMessage -> RetryMessage(event.messageId)
        is AttachmentAdded -> {
            picked[event.info.uri.toString()] = event.info
            AddAttachment(ChatAttachment(event.info.uri.toString(), event.info.sizeInBytes))
        }
        is app.chat.events.RemoveAttachment -> RemoveAttachment(event.uri.toString())
        is RemoveStatus -> DismissAttachmentError(event.type)
        is LoadAttachment -> OpenMedia(event.item)
        is AttachmentImageLoaded -> OpenMedia(event.uri)
        is app.chat.events.SendChatRateMessage -> RateSurvey(event.csatId, event.scoreIcon, event.scoreValue)
        is SendChatFeedback -> SendFeedback(event.csatId, event.text)
        is SyncMessages -> {
            synchronize(current)?.let { commands.add(it) }
            NoOp
        }
        // A lost connection (the view model's): the socket makes a fresh one itself
        // (LiveChatLiveRepository), so the chat is only refreshed; RESTART would mark it stopped
        // and close that fresh one.
        is Reconnect -> {
            commands.add(chat.command.ChatRefreshCommand.INSTANCE)
            NoOp
        }
        else -> NoOp
    }

    private fun synchronize(current: ChatState?): SynchronizeMessages? {
        // The newest message from the server is where the missed ones start; with none yet, the
        // whole latest page is (no message has the empty id).
        val last = (current as? ActiveChatState)?.messages?.lastOrNull { it is IncomingMessage }
        return if (current is ActiveChatState) SynchronizeMessages(last?.id ?: "", last?.date?.time ?: 0L) else null
    }

    private fun isSent(state: ChatState?, id: String) = (state as? ActiveChatState)?.messages
        ?.any { it is OutgoingMessage && it.id == id && (it.status == SendStatus.Sent || it.status == SendStatus.Read) } == true

    private fun toCommands(state: ChatState?, effect: ChatEffect): List<Any> = when (effect) {
        // Connecting is the chat's settings, its live messages and an open socket.
        CommonEffect.CONNECT -> listOf(ChatCommand.OBSERVE_STATE, ChatCommand.SUBSCRIBE, ChatCommand.START)
        CommonEffect.DISCONNECT -> listOf(ChatCommand.RESTART)
        // The server pages by offset, 20 a page: the pages before this one and the messages since.
        is LoadPage -> listOf(LoadMessages(effect.page, (effect.page - 1) * 20 + effect.count))
        is SendMessageRequest -> listOf(chat.command.SendMessage(effect.text, ArrayList(effect.ids.map { Uri.parse(it) })))
        is ResendMessage -> listOf(chat.command.ResendMessage(toRequest(effect.content), effect.id))
        is SubmitRatingRequest -> {
            val csat = effect.survey.csat
            if (csat == null) emptyList() else listOf(SendChatRateMessage(csat, effect.comment, effect.rating))
        }
        is SubmitFeedbackRequest -> listOf(SendChatFeedbackMessage(effect.id, effect.text))
        is OpenMediaRequest -> when (val media = effect.media) {
            is RemoteImageAttachment -> listOf(LoadRemoteAttachment(media))
            is LocalImageAttachment -> listOf(ShowImage(media.uri as Uri))
            is Uri -> listOf(ShowImage(media))
            else -> emptyList()
        }
        is ShowSendError -> listOf(ShowToast())
        // Scrolling, read marks and notifications have no command here.
        else -> emptyList()
    }

    private fun toRequest(content: SendContent) = when (content) {
        is AttachmentContent -> SendAttachmentMessageRequest(content.caption, ArrayList(content.files))
        is TextContent -> SendTextMessageRequest(content.text)
        else -> SendTextMessageRequest("")
    }

    private fun toDelivery(result: SendMessageResult): delivery.DeliveryUpdate {
        val status: DeliveryStatus = when (val sendStatus = result.status) {
            is FailureStatus -> Failed(null)
            is PendingStatus -> InProgress
            else -> if (sendStatus == null) InProgress else Delivered
        }
        return when (result) {
            is SendMessagePending -> PendingSend(result.messageId, when (val request = result.request) {
                is SendAttachmentMessageRequest -> AttachmentContent(request.text, (request.attachments as List<*>).filterNotNull())
                is SendCsatMessageRequest -> RatingContent()
                is SendFeedbackMessageRequest -> FeedbackContent()
                else -> TextContent((request as SendTextMessageRequest).text)
            })
            is SendAttachmentMessageResult -> AttachmentUpdate(result.messageId, status)
            is SendCsatMessageResult -> RatingUpdate(result.csatId, status, result.resultText)
            is SendFeedbackMessageResult -> FeedbackUpdate(result.csatId, status, result.resultText)
            else -> TextUpdate(result.messageId, status)
        }
    }

    /** A message of the server as the reducer's entry; null for none it shows. */
    private fun toIncoming(message: Any?): IncomingMessage? {
        fun side(type: chat.MessageType?) = if (type == chat.MessageType.SENT) Direction.SENT else Direction.RECEIVED
        return when (message) {
            is MessageHistoryText -> HistoryTextMessage(message.messageId, message.date, MessageType.TEXT,
                side(message.messageType), message.message ?: "", message.author)
            is MessageHistoryAttachment -> HistoryAttachmentMessage(message.messageId, message.date, MessageType.ATTACHMENT,
                side(message.messageType), message.message, message.author,
                (message.attachments as List<*>).filterIsInstance<Attachment2>())
            is MessageHistoryStatus -> HistoryStatusMessage(message.messageId, message.date, when (message.eventType) {
                EventType.AGENT_ASSIGNED, EventType.AGENT_ASSIGNED_MESSAGE -> MessageType.AGENT_ASSIGNED
                EventType.RATED_MESSAGE -> MessageType.RATED_MESSAGE
                EventType.FEEDBACK_MESSAGE -> MessageType.FEEDBACK_MESSAGE
                else -> MessageType.TEXT
            }, message.eventType ?: EventType.RECEIVED, message.message)
            is MessageHistoryNotFilledCsat -> ReceivedSurvey(message.messageId, message.date, Survey(message.csat.id, message.csat))
            // A feedback question joins the survey of its id (the feedback is sent under that id).
            is FeedbackRequestMessage -> (chatState as? ActiveChatState)?.messages?.filterIsInstance<SurveyItem>()
                ?.firstOrNull { it.id == message.form.id }?.survey?.let { UpdatedSurvey(message.id, message.date, it.copy(feedback = message.form)) }
            else -> null
        }
    }

    /** The reducer's state as the screen's (LoadingProcess until the history's first page). */
    private fun toScreenState(state: ChatState): LiveChatState = when (state) {
        is InitialChatState -> LoadingProcess(state.settings, languageCode, state.agentName)
        is ActiveChatState -> LiveChatStateData(
            state.messages.mapNotNull { toScreenItem(it) }, state.settings, languageCode, state.loadedCount, state.page,
            state.attachments.map { picked[it.id] ?: AttachmentInfo(Uri.parse(it.id), it.size, "") },
            state.attachmentErrors, !state.hasMore, state.agentName, agentTyping)
    }

    private fun toScreenItem(item: ChatItem): ChatItem? = when (item) {
        // A survey shows with its rating question; the feedback question is asked once rated.
        is SurveyItem -> item.survey?.csat?.let { csat ->
            CsatMessage(item.id, item.date, csat, item.rating, item.survey.feedback, item.feedbackSent)
        }
        // The reducer's own lines for a delivered rating and feedback.
        is SystemMessage -> HistoryStatusMessage(item.id, item.date, item.type,
            if (item.type == MessageType.FEEDBACK_MESSAGE) EventType.FEEDBACK_MESSAGE else EventType.RATED_MESSAGE, item.text ?: "")
        is HistoryHiddenMessage -> null
        else -> item
    }

    private fun emptySettings() = com.ralvivio.livechat.api.LiveChatSettingsDataArgs.Settings(0, "", false, null, null)

    /** A survey that the server's feedback question completes. */
    private data class UpdatedSurvey(override val id: String, override val date: java.util.Date, override val survey: Survey) : IncomingMessage, SurveyUpdated {
        override val type: MessageType get() = MessageType.TEXT
    }

    /** A survey that came from the server (history, sync or live). */
    private data class ReceivedSurvey(
        override val id: String,
        override val date: java.util.Date,
        override val survey: Survey,
    ) : IncomingSurvey, SurveyReceived {
        override val type: MessageType get() = MessageType.TEXT
    }
}
