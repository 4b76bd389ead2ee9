/*
 * Turns values from many chat data streams into what the next stage needs, and the stream is
 * picked by the integer flowId given at construction. Each emit casts the value to the type its
 * flowId expects. It then forwards the value, drops it, wraps it in an event, or maps it before
 * passing the result to downstream. Id 1 turns history DTOs into chat messages. Id 17, the
 * default, builds the whole LiveChatUiState from a LiveChatState, and ids 18 to 20 pick single
 * pieces out of that UI state. No state lives between calls except the two constructor fields, and
 * formatters and calendars are made fresh on each call.
 */
package app.chat.flows

import android.os.Build
import attachment.LocalImageAttachment
import attachment.RemoteImageAttachment
import chat.input.StatusItem
import chat.input.AttachmentItem
import chatscreen.ChatScreenConfig
import livechat2.LiveChatState
import livechat2.LiveChatStateData
import livechat.ui.LiveChatUiScreenContent
import livechat.ui.LiveChatUiState
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.ralvivio.livechat.data.model.EventTypeDto
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import chat.command.ChatCommand
import app.event.UiAction
import chat.command.UiCommand
import chat.content.CsatData
import chat.content.DateContentItem
import chat.content.DividerContentItem
import chat.content.FeedbackData
import chat.content.MessageCsatFeedbackContentItem
import chat.content.MessageImageWithTextContentItem
import chat.content.MessageTextContentItem
import chat.content.MessageTypingContentItem
import chat.content.StatusContentItem
import chat.content.StatusType
import csat.CsatRating as CsatForm
import events.ChatIdReceived
import app.chat.events.MessageSentSuccessLiveResult
import app.chat.events.MessageSentUpdate
import app.chat.events.MessagesSynchronizationSucceed
import app.chat.events.NewLiveMessageReceived
import app.chat.events.SettingsLoaded
import history.HistoryAttachmentMessage
import history.HistoryHiddenMessage
import history.HistoryMessage
import history.HistoryStatusMessage
import history.HistoryTextMessage
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import liveevents.MessageDeliveredEvent
import liveevents.MessageReadEvent
import liveevents.SystemEvent
import liveevents.TypingEvent
import app.event2.Event as LoadState
import app.event2.LoadedState
import app.livechat.mapping.MessageHistoryMapper
import chatitem.ChatItem as ChatMessage
import chatitem.Direction as MessageDirection
import outgoing.OutgoingAttachment as OutgoingAttachmentMessage
import outgoing.OutgoingMessage
import outgoing.SendStatus as OutgoingStatus
import outgoing.OutgoingText as OutgoingTextMessage
import csat.CsatOption as RatingOption
import screenevents.ScreenEvent
import app.chat.send.SendMessageResult
import socket.SocketError
import socket.SocketFrame
import app.message.MessageStatusType as DeliveryStatus
import app.message.MessageStatus as MessageStatusInfo
import survey.CsatMessage
import survey.FeedbackForm
import survey.FeedbackRequestMessage
import app.history.MessageHistoryNotFilledCsat
import survey.SurveyMessage
import app.SetupItem as ToggleType
import toggleui.ToggleItem
import text.PlainText
import text.ResourceText
import text.UiText

/**
 * flowId picks one branch of emit for the life of the instance. A value of the wrong type for a
 * casting branch fails with ClassCastException instead of being skipped.
 */
class ChatStateMapper(
    val downstream: FlowCollector<Any?>,
    val flowId: Int
) : FlowCollector<Any?> {

    /**
     * The default flowId 17 makes a collector that maps LiveChatState values to LiveChatUiState.
     */
    constructor(downstream: FlowCollector<Any?>) : this(downstream, 17)

    /**
     * The middle argument is dropped; only downstream and flowId are kept.
     */
    constructor(downstream: FlowCollector<Any?>, ignored: Any?, flowId: Int) : this(downstream, flowId)

    /**
     * Filtering branches drop values that don't match, while casting branches throw on them. Any
     * flowId not listed here, such as 0, 27 or anything above 28, lands in the else branch, which
     * forwards only ScreenEvent values.
     */
    override suspend fun emit(value: Any?) {
        when (flowId) {
            1 -> {
                val dto = value as MessageHistoryResponseDto
                // Every later step reads this copy with messageType replaced, not the original
                // dto.
                val mapped = dto.copy(messageType = "OUTBOUND")

                // This pattern, with a literal Z and UTC zone, is used by parseDate only on API
                // levels below 26. A new instance per value means no SimpleDateFormat is shared
                // between calls.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }

                // Text and client attachment events are built by MessageHistoryMapper, and the
                // other known types are built inline. Any required field that is null or
                // unparseable makes that branch yield null, so nothing is emitted.
                val message: ChatMessage? = when (mapped.eventType) {
                    EventTypeDto.MESSAGE_TEXT_CLIENT_TO_OPERATOR,
                    EventTypeDto.MESSAGE_TEXT_MANAGER_TO_CLIENT,
                    EventTypeDto.MESSAGE_TEXT_OPERATOR_TO_CLIENT,
                    EventTypeDto.MESSAGE_ATTACHMENT_CLIENT_TO_OPERATOR
                        -> MessageHistoryMapper.toMessage(mapped, formatter)

                    // A CSAT prompt needs the message id, a date, the csat id and both texts.
                    // Options missing a text or a score are dropped, and a null option list
                    // becomes empty. Example: values (5, "Great") and (null, "Ok") give just (5,
                    // "Great").
                    EventTypeDto.MESSAGE_CSAT -> run {
                        val messageId = mapped.messageId ?: return@run null
                        val date = parseDate(mapped.date, formatter) ?: return@run null
                        val csat = mapped.csat ?: return@run null
                        val id = csat.id ?: return@run null
                        val csatDialogText = csat.csatDialogText ?: return@run null
                        val csatResultText = csat.csatResultText ?: return@run null
                        val values = csat.csatValues?.mapNotNull { valueDto ->
                            val text = valueDto.value
                            // The score is read only when a text is present, so a scored option
                            // without text is dropped too.
                            val score = if (text != null) valueDto.score else null
                            if (text != null && score != null) Pair(score, text) else null
                        } ?: emptyList()
                        MessageHistoryNotFilledCsat(CsatForm(id, csatDialogText, csatResultText, values), messageId, date)
                    }

                    // A feedback request needs the message id, the date, the feedback id, the
                    // dialog text and the button text, and any null among them drops the event.
                    EventTypeDto.MESSAGE_FEEDBACK -> run {
                        val messageId = mapped.messageId ?: return@run null
                        val date = parseDate(mapped.date, formatter) ?: return@run null
                        val feedback = mapped.feedback ?: return@run null
                        val id = feedback.id ?: return@run null
                        val feedbackDialogText = feedback.feedbackDialogText ?: return@run null
                        val submitButtonText = feedback.submitButtonText ?: return@run null
                        FeedbackRequestMessage(messageId, date, FeedbackForm(id, feedbackDialogText, submitButtonText))
                    }

                    // A typing event needs only a date, and a null typing flag counts as false.
                    EventTypeDto.TYPING -> run {
                        val date = parseDate(mapped.date, formatter) ?: return@run null
                        TypingEvent(date, mapped.typing ?: false)
                    }

                    // Delivery and read receipts both need a message id and a parsed date.
                    EventTypeDto.MESSAGE_DELIVERED -> run {
                        val messageId = mapped.messageId ?: return@run null
                        val date = parseDate(mapped.date, formatter) ?: return@run null
                        MessageDeliveredEvent(messageId, date)
                    }

                    EventTypeDto.MESSAGE_READ -> run {
                        val messageId = mapped.messageId ?: return@run null
                        val date = parseDate(mapped.date, formatter) ?: return@run null
                        MessageReadEvent(messageId, date)
                    }

                    else -> null
                }

                // Unknown event types and incomplete DTOs are dropped silently here.
                if (message != null) {
                    downstream.emit(message)
                }
            }
            2 -> {
                // Only SocketFrame values pass; everything else on this stream is discarded.
                if (value is SocketFrame) {
                    downstream.emit(value)
                }
            }
            3 -> {
                if (value is SocketError) {
                    downstream.emit(value)
                }
            }
            4 -> {
                // Each toggle is reduced to its enum ordinal and flag, keeping list order. An
                // empty list still emits an empty list.
                val list = (value as List<Pair<ToggleType, Boolean>>).map { (type, enabled) ->
                    ToggleItem(type.ordinal, enabled)
                }
                downstream.emit(list)
            }
            5 -> {
                // chatId may be null and is passed into SettingsLoaded as it is.
                val (chatId, relatedLangArgs) = value as Pair<String?, LiveChatSettingsDataArgs>
                val settings = relatedLangArgs.settings
                val language = relatedLangArgs.language
                downstream.emit(SettingsLoaded(settings, chatId, language))
            }
            6 -> {
                val message = value as ChatMessage
                // Only read and delivered receipts pass on. The cast still throws for any value
                // that is not a ChatMessage.
                if (message is MessageReadEvent || message is MessageDeliveredEvent) {
                    downstream.emit(value)
                }
            }
            7 -> {
                // Every ChatMessage except a SystemEvent passes on.
                if ((value as ChatMessage) !is SystemEvent) {
                    downstream.emit(value)
                }
            }
            8 -> {
                if (value is TypingEvent) {
                    downstream.emit(value)
                }
            }
            9 -> {
                // Only the id of the sent message is kept.
                downstream.emit(MessageSentSuccessLiveResult((value as ChatMessage).id))
            }
            10 -> {
                downstream.emit(NewLiveMessageReceived(value as ChatMessage))
            }
            11 -> {
                // Ids 11 through 14 all wrap a SendMessageResult in the same MessageSentUpdate.
                // They differ only in which flowId the caller chose.
                downstream.emit(MessageSentUpdate(value as SendMessageResult))
            }
            12 -> {
                downstream.emit(MessageSentUpdate(value as SendMessageResult))
            }
            13 -> {
                downstream.emit(MessageSentUpdate(value as SendMessageResult))
            }
            14 -> {
                downstream.emit(MessageSentUpdate(value as SendMessageResult))
            }
            15 -> {
                downstream.emit(ChatIdReceived(value as String))
            }
            16 -> {
                // The list is wrapped as it arrives, with no filtering or reordering.
                val messages: List<ChatMessage> = value as List<ChatMessage>
                downstream.emit(MessagesSynchronizationSucceed(messages))
            }
            17 -> mapChatState(value)
            18 -> {
                val uiState = value as LiveChatUiState
                // The started flag and the content items are paired so a later stage gets both in
                // one value.
                downstream.emit(Pair(uiState.isChatStarted, uiState.contentItems))
            }
            19 -> {
                val uiState = value as LiveChatUiState
                downstream.emit(uiState.attachmentItems)
            }
            20 -> {
                val uiState = value as LiveChatUiState
                downstream.emit(uiState.screenContent)
            }
            21 -> {
                if (value is UiCommand) {
                    downstream.emit(value)
                }
            }
            22 -> {
                if (value is ChatCommand) {
                    downstream.emit(value)
                }
            }
            23 -> {
                if (value is UiAction) {
                    downstream.emit(value)
                }
            }
            24 -> {
                // Id 24 emits only false values and id 25 only true ones. The value must be a
                // Boolean or the cast throws.
                if (!(value as Boolean)) {
                    downstream.emit(value)
                }
            }
            25 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            26 -> {
                // Example: activity at 0 and the current time at 1,300,000 ms gives a gap above
                // 1,200,000 ms (20 minutes), so true. A gap of exactly 20 minutes gives false
                // because the comparison is strict.
                val lastActivityTime = (value as Number).toLong()
                val currentTime = System.currentTimeMillis()
                // -1 means there was no activity yet
                val canReturnMessage = lastActivityTime != -1L &&
                        currentTime - lastActivityTime > TimeUnit.MINUTES.toMillis(20L)

                downstream.emit(canReturnMessage)
            }
            28 -> {
                // Every load state except LoadedState is forwarded.
                if ((value as LoadState) !is LoadedState) {
                    downstream.emit(value)
                }
            }
            else -> {
                if (value is ScreenEvent) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Builds one LiveChatUiState per call from a LiveChatState and emits it.
     */
    private suspend fun mapChatState(value: Any?) {
        val state = value as LiveChatState
        val uiState: LiveChatUiState
        if (state !is LiveChatStateData) {
            // For any state that is not LiveChatStateData, a placeholder is built: attaching off,
            // no attachments, a resource title, no avatar and no operator.
            val screenContent = LiveChatUiScreenContent(false, false, ResourceText(2131689511), null, false)
            // The placeholder has no content or attachment items and is marked as not started.
            uiState = LiveChatUiState(false, emptyList<Any>(), emptyList<Any>(), screenContent)
        } else {
            val showGreeting = state.showGreeting
            val attachments = state.attachments
            val operatorName = state.operatorName
            val settings = state.settings
            val language = state.language
            // All three formatters use the state's language tag, while day grouping uses the
            // default Calendar time zone.
            val dayFormat = SimpleDateFormat("MMMM d", Locale.forLanguageTag(language))
            val fullDateFormat = SimpleDateFormat("yyyy MMMM d", Locale.forLanguageTag(language))
            val timeFormat = SimpleDateFormat("h:mm a", Locale.forLanguageTag(language))
            val calendar = Calendar.getInstance()
            val messages = state.messages as List<ChatMessage>

            // Messages grouped by the start of their day, in their original order
            val messagesByDay = LinkedHashMap<Long, MutableList<ChatMessage>>()
            // Each message date is cut to local midnight. The LinkedHashMap keeps days in the
            // order they first appear, and a later message from an already-seen day joins that
            // earlier group even if other days came between.
            for (message in messages) {
                calendar.time = message.date
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                messagesByDay.getOrPut(calendar.timeInMillis) { ArrayList() }.add(message)
            }

            // Each day group becomes a title and its messages. Today gets a resource text with the
            // capitalized "MMMM d" date as argument. Other days this year get the plain
            // capitalized date, and older years get "yyyy MMMM d".
            val days = messagesByDay.map { (dayStart, dayMessages) ->
                val date = Date(dayStart)
                val day = Calendar.getInstance()
                day.time = date
                val today = Calendar.getInstance()
                val year = day.get(Calendar.YEAR)
                val currentYear = today.get(Calendar.YEAR)
                // DAY_OF_YEAR is compared only after the years match, so the same day last year is
                // not taken for today.
                val title: UiText = if (year == currentYear && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    ResourceText(2131689513, listOf(dayFormat.format(date).capitalizeFirst()))
                } else if (year == currentYear) {
                    PlainText(dayFormat.format(date).capitalizeFirst())
                } else {
                    PlainText(fullDateFormat.format(date))
                }
                Pair(title, dayMessages)
            }

            // Ids of the messages that show their time and delivery status
            val trackedMessages = messages.filter {
                it is HistoryAttachmentMessage || it is HistoryTextMessage || it is OutgoingMessage
            }
            // When no text, attachment or outgoing message exists, no id is marked. This holds
            // even if other kinds of messages are present.
            val statusMessageIds: Set<String> = if (trackedMessages.isEmpty()) {
                emptySet()
            } else {
                val ids = LinkedHashSet<String>()
                // Runs of consecutive messages with the same direction
                val ranges = ArrayList<IntRange>()
                // Splits the whole message list, not just tracked messages, into runs of the same
                // direction. Example: directions S, S, R give runs 0..1 and 2..2. The scan from 0
                // stops at index 2 where the direction changes, and the scan from 2 runs off the
                // end.
                var direction = messages.first().direction
                var rangeStart = 0
                // next becomes -1 only when a scan passes the end of the list. That closes the
                // last run and ends the loop.
                while (rangeStart != -1) {
                    var next = rangeStart
                    while (true) {
                        if (next >= messages.size) {
                            next = -1
                            break
                        }
                        if (messages[next].direction != direction) {
                            break
                        }
                        next++
                    }
                    // A run cut by the end of the list reaches lastIndex. A run cut by a direction
                    // change ends just before next, and the new direction is taken from that
                    // message.
                    if (next == -1) {
                        ranges.add(rangeStart..messages.lastIndex)
                    } else {
                        ranges.add(rangeStart..next - 1)
                        direction = messages[next].direction
                    }
                    rangeStart = next
                }
                // A one-message run marks that message whatever its type. In a longer run, the
                // item before any non-tracked message is marked. A tracked message is marked when
                // it comes more than MESSAGE_GROUP_GAP_MILLIS after the one before it, and the
                // run's last item is always marked.
                for (range in ranges) {
                    if (range.last == range.first) {
                        ids.add(messages[range.first].id)
                    } else {
                        val group = messages.slice(range)
                        // previous starts as the first item, so the first pass compares it with
                        // itself and never adds a gap mark.
                        var previous = group.first()
                        for (message in group) {
                            val time = message.date.time
                            val previousTime = previous.date.time
                            if (message !is HistoryAttachmentMessage && message !is HistoryTextMessage && message !is OutgoingMessage) {
                                ids.add(previous.id)
                            } else if (time - previousTime > ChatScreenConfig.MESSAGE_GROUP_GAP_MILLIS) {
                                ids.add(message.id)
                            }
                            previous = message
                        }
                        ids.add(group.last().id)
                    }
                }
                ids
            }

            val dayItems = days.map { (title, dayMessages) ->
                val header = DateContentItem(title)
                val items = dayMessages.mapIndexedNotNull { index, message ->
                    val showStatus = statusMessageIds.contains(message.id) || index == dayMessages.lastIndex
                    val avatarUrl = settings.avatarUrl
                    when (message) {
                        is HistoryMessage -> when (message) {
                            is HistoryHiddenMessage -> null
                            is HistoryAttachmentMessage -> {
                                // Status text for a sent message is a resource with the time. A
                                // received message without a sender shows the plain time, and one
                                // with a sender gets a resource with the name and the time. Sent
                                // history messages report Read, and received ones report no
                                // delivery status.
                                val received = message.direction == MessageDirection.RECEIVED
                                val statusInfo = if (showStatus) {
                                    val time = timeFormat.format(message.date)
                                    val senderName = message.senderName
                                    val statusText: UiText = if (!received) {
                                        ResourceText(2131689515, listOf(time))
                                    } else if (senderName == null) {
                                        PlainText(time)
                                    } else {
                                        ResourceText(2131689514, listOf(senderName, time))
                                    }
                                    MessageStatusInfo(statusText, if (received) null else DeliveryStatus.Read)
                                } else {
                                    null
                                }
                                val images = message.attachments.map {
                                    // The second flag is true only when the message has exactly
                                    // one attachment.
                                    RemoteImageAttachment(it.url, message.attachments.size == 1)
                                }
                                MessageImageWithTextContentItem(message.id, message.text, received, images, statusInfo, avatarUrl)
                            }
                            is HistoryStatusMessage -> when (message.statusType.ordinal) {
                                0, 1, 2, 3, 4, 7 -> null
                                5, 8 -> StatusContentItem(message.id, message.text, StatusType.Assigning)
                                6, 10 -> StatusContentItem(message.id, message.text, StatusType.Normal)
                                9, 12 -> StatusContentItem(message.id, message.text, StatusType.ChatEnded)
                                11 -> StatusContentItem(message.id, message.text, StatusType.Feedback)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            is HistoryTextMessage -> {
                                // Text messages use the same status rules as history attachments.
                                val received = message.direction == MessageDirection.RECEIVED
                                val statusInfo = if (showStatus) {
                                    val time = timeFormat.format(message.date)
                                    val senderName = message.senderName
                                    val statusText: UiText = if (!received) {
                                        ResourceText(2131689515, listOf(time))
                                    } else if (senderName == null) {
                                        PlainText(time)
                                    } else {
                                        ResourceText(2131689514, listOf(senderName, time))
                                    }
                                    MessageStatusInfo(statusText, if (received) null else DeliveryStatus.Read)
                                } else {
                                    null
                                }
                                MessageTextContentItem(message.id, message.text, received, statusInfo, avatarUrl)
                            }
                        }
                        is OutgoingMessage -> {
                            // Ordinals 1 and 2 show the time only when showStatus holds. Ordinals
                            // 0 and 3 always show text, one resource while the status is Sending
                            // and another otherwise, so pending and failed sends are labelled even
                            // inside a group.
                            val statusText: ResourceText? = when (message.status.ordinal) {
                                1, 2 -> if (showStatus) {
                                    ResourceText(2131689515, listOf(timeFormat.format(message.date)))
                                } else {
                                    null
                                }
                                0, 3 -> if (message.status == OutgoingStatus.Sending) {
                                    ResourceText(2131689519)
                                } else {
                                    ResourceText(2131689518)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val statusInfo = if (statusText != null) {
                                // Runs only when some text was chosen. Each ordinal from 0 to 3
                                // maps to its own DeliveryStatus, and others throw.
                                val deliveryStatus = when (message.status.ordinal) {
                                    0 -> DeliveryStatus.Sending
                                    1 -> DeliveryStatus.Sent
                                    2 -> DeliveryStatus.Read
                                    3 -> DeliveryStatus.SendingError
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                MessageStatusInfo(statusText, deliveryStatus)
                            } else {
                                null
                            }
                            when (message) {
                                is OutgoingAttachmentMessage -> {
                                    // Outgoing attachments use local URIs, with the single-image
                                    // flag set when there is exactly one.
                                    val images = message.uris.map {
                                        LocalImageAttachment(it, message.uris.size == 1)
                                    }
                                    // Outgoing items are never marked received and carry no
                                    // avatar.
                                    MessageImageWithTextContentItem(message.id, message.text, false, images, statusInfo, null)
                                }
                                is OutgoingTextMessage -> MessageTextContentItem(message.id, message.text, false, statusInfo, null)
                            }
                        }
                        is SurveyMessage -> when (message) {
                            is MessageHistoryNotFilledCsat, is FeedbackRequestMessage -> null
                            is CsatMessage -> {
                                val csat = message.csat
                                // Stored pairs are (score, text) and are swapped into
                                // RatingOption(text, score).
                                val options = csat.values.map { (score, text) -> RatingOption(text, score) }
                                val csatData = CsatData(csat.dialogText, options)
                                val feedback = message.feedback
                                val feedbackData = if (feedback != null) {
                                    // The last flag is true while the feedback has not been
                                    // submitted.
                                    FeedbackData(feedback.dialogText, feedback.submitButtonText, !message.feedbackSubmitted)
                                } else {
                                    null
                                }
                                MessageCsatFeedbackContentItem(message.messageId, csatData, message.selectedScore, feedbackData)
                            }
                        }
                        else -> null
                    }
                }
                // A day whose messages all map to null still contributes its date header.
                buildList {
                    add(header)
                    addAll(items)
                }
            }
            // Days are joined in order into one mutable list so greeting and typing items can be
            // added.
            val contentItems = dayItems.flatten().toMutableList()

            // The greeting goes to index 0 first, and then the divider goes in front of it, giving
            // divider, greeting, messages. The divider is added even when there is no greeting
            // text.
            if (showGreeting) {
                val greeting = settings.greetingMessage
                if (greeting != null) {
                    // The greeting's status text is a single space, not a time.
                    val statusInfo = MessageStatusInfo(PlainText(" "), null)
                    // The fixed id "message_id_greeting" sets the greeting apart from real message
                    // ids.
                    contentItems.add(0, MessageTextContentItem("message_id_greeting", greeting, true, statusInfo, settings.avatarUrl))
                }
                contentItems.add(0, DividerContentItem.INSTANCE)
            }
            // The typing item goes last and only when an operator name is known.
            if (state.isOperatorTyping && operatorName != null) {
                contentItems.add(MessageTypingContentItem(operatorName))
            }

            // Attachment error rows come before the queued attachment rows.
            val attachmentItems = buildList {
                addAll(state.attachmentErrors.map { error ->
                    val text = when (error.ordinal) {
                        // Error ordinal 0 or 1 picks a resource and passes the configured max
                        // size. Any other ordinal throws.
                        0 -> ResourceText(2131689527, listOf(settings.maxAttachmentSize))
                        1 -> ResourceText(2131689528, listOf(settings.maxAttachmentSize))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    StatusItem(text, error)
                })
                addAll(attachments.map { info ->
                    // size is shown in kilobytes
                    val sizeText = ResourceText(2131689529, listOf(info.sizeBytes / 1000))
                    AttachmentItem(info.id, sizeText, info.uri)
                })
            }

            // Attaching stays allowed while settings permit it and fewer than three files are
            // queued. Two queued gives true, and three gives false.
            val attachEnabled = settings.attachmentsEnabled && attachments.size < 3
            // The operator name becomes the title once known, and a resource text is used before
            // that.
            val title: UiText = if (operatorName != null) PlainText(operatorName) else ResourceText(2131689511)
            val operatorAssigned = operatorName != null
            val hasAttachments = attachments.isNotEmpty()
            val screenContent = LiveChatUiScreenContent(attachEnabled, hasAttachments, title, settings.avatarUrl, operatorAssigned)
            // The chat counts as started exactly when no greeting is shown.
            uiState = LiveChatUiState(!showGreeting, contentItems, attachmentItems, screenContent)
        }
        // Both the placeholder and the full state are emitted once per incoming value.
        downstream.emit(uiState)
    }

    /**
     * Returns null only for a null string. On API 26 and up, Instant.parse reads ISO-8601
     * instants, and below that the UTC formatter needs the exact pattern. Text that can't be
     * parsed throws instead of giving null.
     */
    private fun parseDate(date: String?, formatter: SimpleDateFormat): Date? =
        if (date != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Date.from(Instant.parse(date))
            } else {
                formatter.parse(date)
            }
        } else {
            null
        }

    /**
     * Uppercases only a lowercase first character, so "march 5" becomes "March 5". An empty string
     * comes back unchanged.
     */
    private fun String.capitalizeFirst(): String =
        replaceFirstChar { if (it.isLowerCase()) it.uppercaseChar() else it }
}
