package app.effects

import android.content.Context
import android.net.Uri
import app.chat.events.AttachmentImageLoaded
import app.chat.events.MessageHistoryLoaded
import app.chat.events.MessageSentSuccessLiveResult
import app.chat.events.MessageSentUpdate
import app.chat.events.MessagesSynchronizationSucceed
import app.chat.events.NewLiveMessageReceived
import app.chat.events.SettingsLoaded
import app.chat.send.SendAttachmentMessageRequest
import app.chat.send.SendCsatMessageRequest
import app.chat.send.SendFeedbackMessageRequest
import app.chat.send.SendMessagePending
import app.chat.send.SendMessageResult
import app.chat.send.SendTextMessageRequest
import app.connect.LiveChatLiveRepository
import app.connect.SettingsOwner
import app.history.MessageHistoryEvent
import app.livechat.mapping.MessageHistoryMapper
import app.livechat.sender.ChatMessageSender
import attachment.RemoteImageAttachment
import chat.MessageType
import chat.command.ChatCommand
import chat.command.LoadMessages
import com.google.gson.Gson
import com.ralvivio.livechat.data.model.EventTypeDto
import com.ralvivio.livechat.data.model.request.SendMessageAttachmentRequestDto
import com.ralvivio.livechat.data.model.request.SendMessageRequestDto
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import liveevents.TypingEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import repository.ChatRepository
import requests.MessageRequest
import survey.FeedbackForm
import survey.FeedbackRequestMessage

/**
 * The live chat's domain effect handler ("handle", HandlerReference kind 1): the chat's REST side
 * ([settingsOwner]) and socket side ([repository]), with its own [scope] that outlives a collection.
 */
class CacheOwner(
    @JvmField val context: Context,
    @JvmField val settingsOwner: SettingsOwner,
    liveRepository: LiveChatLiveRepository,
) {
    @JvmField val repository: ChatRepository = liveRepository
    /** Whether the chat's socket is connected (StateEmitter). */
    @JvmField val active: MutableStateFlow<Boolean> = liveRepository.active
    /** Each lost connection of the chat's socket (the view model sends Reconnect for it). */
    @JvmField val lost: Flow<Unit> = liveRepository.lost
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The chat's settings as it opened (OBSERVE_STATE); the agent comes with ChatRefreshCommand. */
    @JvmField val stateFlow: Flow<Any?> = MutableStateFlow<Any?>(
        SettingsLoaded(settingsOwner.settings.settings, null, settingsOwner.settings.language))

    private val gson = Gson()
    private val sender = ChatMessageSender(context, settingsOwner.settings, settingsOwner.restService, gson)

    /** The flow of results for one domain effect. */
    @Suppress("UNCHECKED_CAST")
    fun handle(effect: ChatCommand): Flow<Any?> =
        HandlerReference(this, CacheOwner::class.java, "handle",
            "handle(Lcom/ralvivio/livechat/presentation/screen/tea/model/effect/LiveChatDomainEffect;)Lkotlinx/coroutines/flow/Flow;",
            1).invoke(effect, null) as Flow<Any?>

    /**
     * Sends [request] under [messageId] (a new id when null): the pending result first, then the
     * server's answer (EffectLambda 8, 9, 12, 13).
     */
    suspend fun send(collector: FlowCollector<Any?>, request: MessageRequest, messageId: String?) {
        // Without a given id, one is built from the current time and a random int.
        val id = messageId ?: ("a_wrp_" + System.currentTimeMillis() + Random.nextInt())
        collector.emit(MessageSentUpdate(SendMessagePending(request, id)))
        collector.emit(MessageSentUpdate(withContext(Dispatchers.IO) { deliver(request, id) }))
    }

    private suspend fun deliver(request: MessageRequest, id: String): SendMessageResult {
        val args = settingsOwner.settings
        return when (request) {
            is SendAttachmentMessageRequest -> sender.sendAttachmentMessage(
                SendMessageAttachmentRequestDto(request.text, id, args.brandId, args.phoneNumber, EventTypeDto.ATTACHMENT,
                    args.userUuid, attachments = request.attachments.map { it as Uri }),
                request)
            is SendCsatMessageRequest -> sender.sendMessage(
                SendMessageRequestDto(request.text, id, args.brandId, args.phoneNumber, args.userUuid, EventTypeDto.CSAT,
                    SendMessageRequestDto.CsatRequestDto(request.id, request.csatScore, request.text), null),
                request)
            is SendFeedbackMessageRequest -> sender.sendMessage(
                SendMessageRequestDto(request.text, id, args.brandId, args.phoneNumber, args.userUuid, EventTypeDto.FEEDBACK,
                    null, SendMessageRequestDto.FeedbackRequestDto(request.id, request.text)),
                request)
            else -> sender.sendMessage(
                SendMessageRequestDto((request as SendTextMessageRequest).text, id, args.brandId, args.phoneNumber,
                    args.userUuid, EventTypeDto.TEXT, null, null),
                request)
        }
    }

    /** The messages newer than [lastMessageId] from the latest page (SynchronizeMessages). */
    suspend fun synchronize(lastMessageId: String?): MessagesSynchronizationSucceed {
        // The page is newest first, so the newer messages are the ones before the last known one.
        val page = settingsOwner.fetch(1, 0).takeWhile { it.messageId != lastMessageId }
        return MessagesSynchronizationSucceed(historyMessages(page))
    }

    /** A message image downloaded into the cache directory (LoadRemoteAttachment). */
    suspend fun loadAttachment(attachment: RemoteImageAttachment): AttachmentImageLoaded = withContext(Dispatchers.IO) {
        val file = File(context.cacheDir, "chat_" + attachment.url.hashCode() + ".jpg")
        OkHttpClient().newCall(Request.Builder().url(attachment.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            file.writeBytes(response.body!!.bytes())
        }
        AttachmentImageLoaded(Uri.fromFile(file))
    }

    /** The frame's body read as a history record; null when it is no such record. */
    fun decode(body: Any?): MessageHistoryResponseDto? = try {
        gson.fromJson(body as String, MessageHistoryResponseDto::class.java)
    } catch (e: Throwable) {
        null
    }

    companion object {
        /** Server dates are UTC instants (used below API 26). */
        private fun formatter() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /** History records as chat messages, in the server's order; records that cannot be shown are dropped. */
        @JvmStatic
        fun historyMessages(records: List<MessageHistoryResponseDto>): List<MessageHistoryEvent> {
            val formatter = formatter()
            return records.mapNotNull { MessageHistoryMapper.toMessage(it, formatter) }
        }

        /** One page of history for LoadMessages (20 a page: a shorter one is the last). */
        @JvmStatic
        fun historyLoaded(effect: LoadMessages, records: List<MessageHistoryResponseDto>) =
            MessageHistoryLoaded(effect.page, records.size < 20, historyMessages(records))

        /**
         * A live record as a result: the server's echo of the user's own message confirms it, a
         * typing frame is the agent's typing, any other message is new; records that cannot be
         * shown give null.
         */
        @JvmStatic
        fun liveResult(record: MessageHistoryResponseDto): Any? {
            // A typing frame has no message: it is the agent's typing state (ChatStateMapper 1's reading).
            if (record.eventType == EventTypeDto.TYPING) return NewLiveMessageReceived(TypingEvent(java.util.Date(), record.typing ?: false))
            // A feedback question goes to the chat as ChatStateMapper 1 reads it (a record lacking a field gives null).
            val form = record.feedback
            if (record.eventType == EventTypeDto.FEEDBACK) return if (record.messageId == null || form?.id == null || form.feedbackDialogText == null || form.submitButtonText == null) null
                else NewLiveMessageReceived(FeedbackRequestMessage(record.messageId, MessageHistoryMapper.parseDate(record.date, formatter()), FeedbackForm(form.id, form.feedbackDialogText, form.submitButtonText)))
            val message = MessageHistoryMapper.toMessage(record, formatter()) ?: return null
            return if (message.messageType == MessageType.SENT) {
                MessageSentSuccessLiveResult(message.messageId)
            } else {
                NewLiveMessageReceived(message)
            }
        }
    }
}
