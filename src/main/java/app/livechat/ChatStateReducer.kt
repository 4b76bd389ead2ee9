/*
 * Turns chat events into the next chat state and publishes any side-effect requests they cause,
 * and provides flow and socket helpers around that reducer. An Initialize event creates an
 * InitialChatState, the first HistoryLoaded promotes it to an ActiveChatState, and most later
 * events are handled only once the state is active. Each reduce call returns the new state to its
 * caller and emits that call's effects as one batch on a shared flow. The top-level helpers open
 * and close a socket session, stream its messages, tell the server when a cancelled session ends,
 * and forward repository data, update info or mapped values into a FlowCollector.
 */
package app.livechat

import chateffect.ChatEffect
import chateffect.CommonEffect
import chateffect.LoadPage
import chateffect.MarkAllRead
import chateffect.MarkReadUpTo
import chateffect.OpenMediaRequest
import chateffect.OpenUriRequest
import chateffect.ResendMessage
import chateffect.SendMessageRequest
import chateffect.ShowSendError
import chateffect.SubmitFeedbackRequest
import chateffect.SubmitRatingRequest
import chatevent.AddAttachment
import chatevent.AgentChanged
import chatevent.ChatEvent
import chatevent.ChatHidden
import chatevent.ChatShown
import chatevent.DeliveryChanged
import chatevent.DismissAttachmentError
import chatevent.HistoryLoaded
import chatevent.Initialize
import chatevent.LoadMore
import chatevent.MessageRead
import chatevent.MessageReceived
import chatevent.MessagesSynced
import chatevent.NoOp
import chatevent.OpenMedia
import chatevent.OpenUri
import chatevent.RateSurvey
import chatevent.RemoveAttachment
import chatevent.RetryMessage
import chatevent.ScrolledToBottom
import chatevent.SendFeedback
import chatevent.SendMessage
import chatevent.Started
import chatevent.Stopped
import chatitem.ChatItem
import chatitem.Direction
import chatitem.MessageType
import chatstate.ActiveChatState
import livechat2.AttachmentType as AttachmentError
import chatstate.ChatState
import chatstate.InitialChatState
import chatstate.ReduceResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import content.MessageContent
import delivery.AttachmentContent
import delivery.AttachmentUpdate
import delivery.Delivered
import delivery.Failed
import delivery.FeedbackContent
import delivery.FeedbackUpdate
import delivery.InProgress
import delivery.PendingSend
import delivery.RatingContent
import delivery.RatingUpdate
import delivery.TextContent
import delivery.TextUpdate
import frames.RequestFrame
import incoming.IncomingMessage
import incoming.IncomingSurvey
import incoming.SystemMessage
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapping.ValueMapper
import outgoing.OutgoingAttachment
import outgoing.OutgoingMessage
import outgoing.OutgoingText
import outgoing.SendStatus
import repository.ChatRepository
import sessionstore.CloseRequest
import sessionstore.SessionStore
import socket.SocketSession
import surveymessage.SurveyItem
import surveymessage.SurveyReceived
import surveymessage.SurveyUpdated

/**
 * Keeps no chat state of its own: the caller must pass the state returned by one reduce call into
 * the next one. The only thing shared across calls is the effects flow, which receives one
 * non-empty collection for each call that produced effects.
 */
internal class ChatStateReducer(
    private val effects: MutableSharedFlow<Collection<ChatEffect>>
) {

    // Applies an event to the chat state and publishes the effects it causes
    suspend fun reduce(state: ChatState, event: ChatEvent): ChatState {
        // Each branch pairs the next state with its effects. Most branches return the state
        // unchanged with no effects when it is not active. LoadMore, RateSurvey, SendFeedback and
        // DeliveryChanged instead require an active state, because their `as` cast throws
        // otherwise.
        val result: ReduceResult = when (event) {
            is Started -> ReduceResult(state, listOf(CommonEffect.CANCEL_NOTIFICATIONS, CommonEffect.CONNECT))

            is Stopped -> ReduceResult(state, listOf(CommonEffect.DISCONNECT))

            is LoadMore -> {
                val active = state as ActiveChatState
                // Asks for the page after the current one and passes along the loaded count, so
                // page 2 with 40 loaded becomes LoadPage(3, 40).
                ReduceResult(state, listOf(LoadPage(active.page + 1, active.loadedCount)))
            }

            is ScrolledToBottom -> if (state is ActiveChatState) {
                // The newest item that is not an own message still waiting to be read
                val lastSeen = state.messages.lastOrNull {
                    // Incoming items and own messages already marked Read pass this test, while
                    // own messages in any other status are skipped.
                    !(it is OutgoingMessage && it.status != SendStatus.Read)
                }
                // The read marker carries the chosen item's id and its timestamp in milliseconds.
                val markRead = if (lastSeen != null) MarkReadUpTo(lastSeen.id, lastSeen.date.time) else null
                // When the list is empty or holds only unread own messages, no MarkReadUpTo is
                // produced, but MarkAllRead and the scroll effect are still sent.
                ReduceResult(state, listOfNotNull(markRead, MarkAllRead, CommonEffect.SCROLL_TO_BOTTOM))
            } else {
                ReduceResult(state, emptyList())
            }

            is SendMessage -> if (state !is ActiveChatState) {
                ReduceResult(state, emptyList())
            } else {
                // The ids are read before the draft list is cleared in the same step, so the
                // request carries them and the next SendMessage starts with no attachments.
                val attachmentIds = state.attachments.map { it.id }
                val newState = state.copy(attachments = emptyList())
                ReduceResult(newState, listOf(SendMessageRequest(event.text, attachmentIds)))
            }

            is RetryMessage -> if (state is ActiveChatState) {
                // Only an own message that has this id and Failure status can be resent, so a
                // message in any other status produces no effect.
                val failed = state.messages.filterIsInstance<OutgoingMessage>()
                    .firstOrNull { it.status == SendStatus.Failure && it.id == event.id }
                val content = failed?.content
                // The stored content is required for a resend; if it is null, no effect is sent.
                val resend = if (failed != null && content != null) ResendMessage(content, failed.id) else null
                ReduceResult(state, listOfNotNull(resend))
            } else {
                ReduceResult(state, emptyList())
            }

            is RateSurvey -> {
                val active = state as ActiveChatState
                var messages: List<ChatItem> = active.messages
                // The rating request needs the survey payload, but the item in the list is still
                // given the rating even when that payload is null.
                val rated = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == event.id }
                val survey = rated?.survey
                val request = if (rated != null && survey != null) {
                    SubmitRatingRequest(survey, event.comment, event.rating)
                } else {
                    null
                }
                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == event.id }
                if (target != null) {
                    val index = messages.indexOf(target)
                    if (index != -1) {
                        // The rating is stored before the server answers, and a failed
                        // RatingUpdate in DeliveryChanged sets it back to null.
                        val updated = target.copy(rating = event.rating)
                        // Items are replaced by copying the list, removing the old item and
                        // inserting the copy at the same index. This keeps the item's position and
                        // leaves the previous state's list untouched, and the same pattern is used
                        // throughout.
                        messages = messages.toMutableList().also {
                            it.removeAt(index)
                            it.add(index, updated)
                        }
                    }
                }
                ReduceResult(active.copy(messages = messages), listOfNotNull(request))
            }

            is SendFeedback -> {
                val active = state as ActiveChatState
                var messages: List<ChatItem> = active.messages
                // A feedback request is only sent for a survey that has a feedback question, yet
                // the feedbackSent flag below is set whether or not one is sent.
                val asked = messages.filterIsInstance<SurveyItem>()
                    .firstOrNull { it.id == event.id && it.feedbackQuestion != null }
                val request = if (asked != null) SubmitFeedbackRequest(asked.id, event.text) else null
                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == event.id }
                if (target != null) {
                    val index = messages.indexOf(target)
                    if (index != -1) {
                        // A failed FeedbackUpdate in DeliveryChanged sets this flag back to false.
                        val updated = target.copy(feedbackSent = true)
                        messages = messages.toMutableList().also {
                            it.removeAt(index)
                            it.add(index, updated)
                        }
                    }
                }
                ReduceResult(active.copy(messages = messages), listOfNotNull(request))
            }

            is AddAttachment -> if (state !is ActiveChatState) {
                ReduceResult(state, emptyList())
            } else {
                var attachments = state.attachments
                // The errors are copied into a fresh ordered set, so the previous state's set is
                // not changed and repeating an error adds no duplicate.
                val errors = LinkedHashSet(state.attachmentErrors)
                // At most three attachments per message
                if (attachments.size < 3) {
                    // The size setting is multiplied by 1,000,000 to get the byte limit. For
                    // example, 5 gives a 5,000,000-byte limit that applies both to one file and to
                    // the whole draft.
                    val maxBytes = state.settings.maxAttachmentSize * 1000000
                    var totalSize = 0L
                    for (attachment in attachments) {
                        totalSize += attachment.size
                    }
                    val added = event.attachment
                    val addedSize = added.size
                    val newTotalSize = totalSize + addedSize
                    // An attachment whose id is already in the draft is ignored without an error.
                    // When three are already attached, a new one is also dropped without an error.
                    val existing = attachments.firstOrNull { it.id == added.id }
                    if (existing == null) {
                        val limit = maxBytes.toLong()
                        // The single-file check comes first. With a 5,000,000-byte limit, a
                        // 6,000,000-byte file gets SINGLE_ATTACHMENT_TOO_LARGE. A 2,500,000-byte
                        // file added to 3,000,000 bytes already attached totals 5,500,000 and gets
                        // MULTIPLE_ATTACHMENTS_TOO_LARGE.
                        if (addedSize > limit) {
                            errors.add(AttachmentError.SINGLE_ATTACHMENT_TOO_LARGE)
                        } else if (newTotalSize > limit) {
                            errors.add(AttachmentError.MULTIPLE_ATTACHMENTS_TOO_LARGE)
                        } else {
                            attachments = attachments + listOf(added)
                        }
                    }
                }
                val newState = state.copy(attachments = attachments, attachmentErrors = errors)
                ReduceResult(newState, emptyList())
            }

            is RemoveAttachment -> if (state !is ActiveChatState) {
                ReduceResult(state, emptyList())
            } else {
                // An unknown id leaves the draft contents unchanged.
                val attachments = state.attachments.filter { it.id != event.id }
                ReduceResult(state.copy(attachments = attachments), emptyList())
            }

            is DismissAttachmentError -> if (state !is ActiveChatState) {
                ReduceResult(state, emptyList())
            } else {
                var errors: Set<AttachmentError> = state.attachmentErrors
                // The set is only copied when the error is present, so dismissing an error that is
                // not there keeps the same set.
                if (errors.contains(event.error)) {
                    errors = LinkedHashSet(errors).also { it.remove(event.error) }
                }
                ReduceResult(state.copy(attachmentErrors = errors))
            }

            is OpenMedia -> ReduceResult(state, listOf(OpenMediaRequest(event.media)))

            is Initialize -> {
                // Replaces whatever state existed, including any loaded messages, then requests
                // page 1 with nothing loaded and a scroll to the bottom.
                val initial = InitialChatState(event.settings, event.chatId, event.agentName)
                ReduceResult(initial, listOf(LoadPage(1, 0), CommonEffect.SCROLL_TO_BOTTOM))
            }

            is HistoryLoaded -> {
                // Each page is reversed before use and has IncomingSurvey entries removed, so
                // surveys only appear through MessageReceived or MessagesSynced.
                val loaded = event.messages.reversed().filter { it !is IncomingSurvey }
                val newState = if (state is InitialChatState) {
                    // The first loaded page turns the initial state into an active one, with an
                    // empty attachment draft and no attachment errors.
                    ActiveChatState(
                        loaded,
                        state.settings,
                        state.chatId,
                        0,
                        event.page,
                        emptyList(),
                        emptySet(),
                        event.hasMore,
                        state.agentName,
                        false
                    )
                } else {
                    val active = state as ActiveChatState
                    // Later pages are placed before the messages already held. Only the page
                    // number and hasMore are updated here, and the loaded count stays as it was.
                    active.copy(messages = loaded + active.messages, page = event.page, hasMore = event.hasMore)
                }
                ReduceResult(newState, emptyList())
            }

            is MessagesSynced -> if (state !is ActiveChatState) {
                ReduceResult(state)
            } else {
                // Synced messages whose id matches an own message mark that message Read instead
                // of being added again.
                val incoming = event.messages.reversed()
                val incomingIds = incoming.map { it.id }
                val readIds = ArrayList<String>()
                // Own messages that came back from the server have been read
                val updated = state.messages.map { item ->
                    if (item is OutgoingMessage && incomingIds.contains(item.id)) {
                        readIds.add(item.id)
                        item.withStatus(SendStatus.Read)
                    } else {
                        item
                    }
                }
                // For example, five synced messages where two match own messages and one is a
                // feedback message leave two to append, which raises loadedCount by two.
                val remaining = incoming.filter { !readIds.contains(it.id) }
                val visible = remaining.filter {
                    // Feedback and rated messages are dropped here because this code builds them
                    // itself when a FeedbackUpdate is delivered.
                    it.type != MessageType.FEEDBACK_MESSAGE && it.type != MessageType.RATED_MESSAGE
                }
                val converted = visible.map<IncomingMessage, ChatItem> { message ->
                    if (message is IncomingSurvey) {
                        // Incoming surveys become SurveyItem entries keyed by the survey's id, so
                        // later rating, feedback and update lookups can find them.
                        SurveyItem(message.survey, message.survey.id, message.date)
                    } else {
                        message
                    }
                }
                val newState = state.copy(
                    messages = updated + converted,
                    loadedCount = converted.size + state.loadedCount
                )
                ReduceResult(newState, emptyList())
            }

            is AgentChanged -> if (state !is ActiveChatState) {
                ReduceResult(state)
            } else {
                ReduceResult(state.copy(agentName = event.agentName))
            }

            is DeliveryChanged -> {
                val update = event.update
                val active = state as ActiveChatState
                var messages: List<ChatItem> = active.messages
                // A PendingSend for an unknown id creates a new item, while a PendingSend for an
                // existing id goes to the else branch and resets that message to Sending.
                val isNew = messages.firstOrNull { it.id == update.id } == null
                val isPending = update is PendingSend
                if (isPending && isNew) {
                    val pending = update as PendingSend
                    // Rating and feedback content create no item, and this branch changes neither
                    // loadedCount nor the effects.
                    val content = pending.content
                    // Show the own message at once while it is still being sent
                    val outgoing: OutgoingMessage? = when (content) {
                        is AttachmentContent -> OutgoingAttachment(
                            pending.id,
                            Date(System.currentTimeMillis()),
                            MessageType.ATTACHMENT,
                            SendStatus.Sending,
                            content,
                            content.caption,
                            content.files
                        )
                        is TextContent -> OutgoingText(
                            pending.id,
                            Date(System.currentTimeMillis()),
                            MessageType.TEXT,
                            SendStatus.Sending,
                            content,
                            content.text
                        )
                        is RatingContent, is FeedbackContent -> null
                    }
                    ReduceResult(active.copy(messages = messages + listOfNotNull(outgoing)))
                } else {
                    when (update) {
                        is RatingUpdate -> {
                            val surveyId = update.id
                            // A failed rating clears the rating that RateSurvey stored, while any
                            // other status stores the rating text from the update.
                            if (update.status is Failed) {
                                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == surveyId }
                                if (target != null) {
                                    val index = messages.indexOf(target)
                                    if (index != -1) {
                                        val updated = target.copy(rating = null)
                                        messages = messages.toMutableList().also {
                                            it.removeAt(index)
                                            it.add(index, updated)
                                        }
                                    }
                                }
                            } else {
                                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == surveyId }
                                if (target != null) {
                                    val index = messages.indexOf(target)
                                    if (index != -1) {
                                        val updated = target.copy(ratingText = update.ratingText)
                                        messages = messages.toMutableList().also {
                                            it.removeAt(index)
                                            it.add(index, updated)
                                        }
                                    }
                                }
                            }
                        }

                        is PendingSend -> {
                            val target = messages.filterIsInstance<OutgoingMessage>().firstOrNull { it.id == update.id }
                            if (target != null) {
                                val index = messages.indexOf(target)
                                if (index != -1) {
                                    val updated = target.withStatus(SendStatus.Sending)
                                    messages = messages.toMutableList().also {
                                        it.removeAt(index)
                                        it.add(index, updated)
                                    }
                                }
                            }
                        }

                        is AttachmentUpdate, is TextUpdate -> {
                            val target = messages.filterIsInstance<OutgoingMessage>().firstOrNull { it.id == update.id }
                            if (target != null) {
                                val index = messages.indexOf(target)
                                if (index != -1) {
                                    // InProgress leaves the item as it is. Failed records the
                                    // error, and Delivered moves the message to Sent, which
                                    // MessageRead or MessagesSynced can later raise to Read.
                                    val updated = when (val status = update.status) {
                                        is Failed -> target.withStatus(SendStatus.Failure, status.error)
                                        InProgress -> null
                                        Delivered -> target.withStatus(SendStatus.Sent)
                                    }
                                    if (updated != null) {
                                        messages = messages.toMutableList().also {
                                            it.removeAt(index)
                                            it.add(index, updated)
                                        }
                                    }
                                }
                            }
                        }

                        is FeedbackUpdate -> {
                            val surveyId = update.id
                            val status = update.status
                            // A failed feedback send clears the feedbackSent flag set by
                            // SendFeedback. InProgress changes nothing.
                            if (status is Failed) {
                                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == surveyId }
                                if (target != null) {
                                    val index = messages.indexOf(target)
                                    if (index != -1) {
                                        val updated = target.copy(feedbackSent = false)
                                        messages = messages.toMutableList().also {
                                            it.removeAt(index)
                                            it.add(index, updated)
                                        }
                                    }
                                }
                            } else if (status is Delivered) {
                                val target = messages.filterIsInstance<SurveyItem>().firstOrNull { it.id == surveyId }
                                // On delivery the survey item is swapped, at its own position, for
                                // up to two system messages whose ids add a suffix to the survey
                                // id. For example, a survey with id s1 becomes s1csat and
                                // s1feedback, and when both texts are null the survey simply
                                // disappears.
                                val index = if (target != null) messages.indexOf(target) else -1
                                if (target != null && index != -1) {
                                    // The answered survey is replaced by its rating and feedback
                                    val feedbackText = update.feedbackText
                                    val ratingText = target.ratingText
                                    val itemId = target.id
                                    val ratedMessage = if (ratingText != null) {
                                        SystemMessage(
                                            itemId + "csat",
                                            MessageType.RATED_MESSAGE,
                                            Direction.RECEIVED,
                                            target.date,
                                            target.ratingText,
                                            null
                                        )
                                    } else {
                                        null
                                    }
                                    val feedbackMessage = if (feedbackText != null) {
                                        SystemMessage(
                                            itemId + "feedback",
                                            MessageType.FEEDBACK_MESSAGE,
                                            Direction.RECEIVED,
                                            target.date,
                                            feedbackText,
                                            null
                                        )
                                    } else {
                                        null
                                    }
                                    val replacement = listOfNotNull(ratedMessage, feedbackMessage)
                                    messages = messages.toMutableList().also {
                                        it.removeAt(index)
                                        it.addAll(index, replacement)
                                    }
                                }
                            }
                        }
                    }
                    // Only failed rating or feedback updates raise a send error effect, while
                    // failed text or attachment sends show up through the message status instead.
                    val errorEffects = if (update.status is Failed && (update is RatingUpdate || update is FeedbackUpdate)) {
                        listOf(ShowSendError())
                    } else {
                        emptyList()
                    }
                    val loadedCount = active.loadedCount
                    val newState = active.copy(
                        messages = messages,
                        loadedCount = if (update.status is Delivered) loadedCount + 1 else loadedCount
                    )
                    ReduceResult(newState, errorEffects)
                }
            }

            is MessageReceived -> if (state !is ActiveChatState) {
                ReduceResult(state)
            } else {
                val item = event.item
                // The text of an agent-assignment system message becomes the new agent name, and
                // any other item keeps the current name.
                val assignedAgent = if (item is SystemMessage && item.type == MessageType.AGENT_ASSIGNED) {
                    item.text
                } else {
                    null
                }
                // A SurveyUpdated replaces the survey inside the matching item, and an update for
                // an unknown survey id adds nothing.
                val messages: List<ChatItem> = if (item is SurveyReceived) {
                    val survey = item.survey
                    state.messages + listOf(SurveyItem(survey, survey.id, item.date))
                } else if (item is SurveyUpdated) {
                    var list: List<ChatItem> = state.messages
                    val target = list.filterIsInstance<SurveyItem>().firstOrNull { it.id == item.survey.id }
                    if (target != null) {
                        val index = list.indexOf(target)
                        if (index != -1) {
                            val updated = target.copy(survey = item.survey)
                            list = list.toMutableList().also {
                                it.removeAt(index)
                                it.add(index, updated)
                            }
                        }
                    }
                    list
                } else {
                    state.messages + listOf(item)
                }
                val newState = state.copy(
                    messages = messages,
                    loadedCount = state.loadedCount + 1,
                    agentName = assignedAgent ?: state.agentName
                )
                ReduceResult(newState)
            }

            is MessageRead -> if (state is ActiveChatState) {
                var messages: List<ChatItem> = state.messages
                val target = messages.filterIsInstance<OutgoingMessage>().firstOrNull { it.id == event.id }
                if (target != null) {
                    val index = messages.indexOf(target)
                    if (index != -1) {
                        // Marking the message read also clears its stored error, and an unknown id
                        // leaves the list unchanged.
                        val updated = target.withStatus(SendStatus.Read, null)
                        messages = messages.toMutableList().also {
                            it.removeAt(index)
                            it.add(index, updated)
                        }
                    }
                }
                ReduceResult(state.copy(messages = messages), emptyList())
            } else {
                ReduceResult(state)
            }

            is ChatShown -> {
                // Visibility only changes on an active state, so ChatShown before history loads
                // has no effect.
                val newState = if (state is ActiveChatState) state.copy(isChatVisible = true) else state
                ReduceResult(newState)
            }

            is ChatHidden -> {
                val newState = if (state is ActiveChatState) state.copy(isChatVisible = false) else state
                ReduceResult(newState)
            }

            is OpenUri -> ReduceResult(state, listOf(OpenUriRequest(event.uri)))

            is NoOp -> ReduceResult(state)
        }

        // Effects are emitted only after the next state is computed, and empty batches are never
        // emitted. The emit may suspend until the shared flow can accept the batch, and the new
        // state is returned only after that.
        val pendingEffects = result.effects
        if (!pendingEffects.isEmpty()) {
            effects.emit(pendingEffects)
        }
        return result.state
    }
}

// Emits the incoming messages of the current socket session, or nothing while there is none
internal suspend fun FlowCollector<Any?>.emitSessionMessages(client: LiveChatSocketClient, session: SocketSession?) {
    // Without a session the empty flow completes at once, so the collector carries on with nothing
    // emitted.
    val messages: Flow<Any?> = if (session == null) emptyFlow() else client.incomingMessages(session)
    emitAll(messages)
}

// Opens or closes the socket session; the result is the session that is open afterwards
internal suspend fun LiveChatSocketClient.applyCommand(session: SocketSession?, command: SocketCommand): SocketSession? {
    when (command) {
        is ConnectCommand -> {
            MessageContent.logDebug(this, "connect")
            // The returned session comes from connect(), and the session passed in is not used on
            // this path.
            return connect()
        }

        is DisconnectCommand -> {
            MessageContent.logDebug(this, "disconnect")
            try {
                // When the client has a scope, the close runs in a new coroutine and the function
                // returns without waiting for it. Otherwise the close is awaited inline.
                val clientScope = scope
                if (clientScope != null) {
                    clientScope.launch { session?.close() }
                    return null
                }
                session?.close()
                return null
            } catch (e: Throwable) {
                // A failure is logged under the configured tag, with an empty string when it has
                // no message. Every disconnect path returns null, so the caller always treats the
                // session as gone.
                logger.log(config.logTag, 0, e.message ?: "")
                return null
            }
        }
    }
}

// Tells the server the session ends when the flow was cancelled while the session is still alive
internal suspend fun sendCloseOnCancel(session: SocketSession, store: SessionStore, cause: Throwable?) {
    // Only cancellation leads to a close request, and normal completion or other errors send
    // nothing.
    if (cause is CancellationException) {
        val job = session.scope.coroutineContext[Job]
        // A session scope that has no Job counts as still alive.
        if (job?.isActive ?: true) {
            val sessionId = store.sessionId
            // The close request starts with an empty map, takes the stored session id, and goes
            // out wrapped in a RequestFrame.
            val request = CloseRequest(LinkedHashMap())
            request.id = sessionId
            session.send(RequestFrame(request))
        }
    }
}

/**
 * When enabled, the repository's chat stream is forwarded for as long as it emits. Otherwise the
 * api is fetched once, and any error is swallowed so the flow completes with nothing emitted.
 */
internal suspend fun FlowCollector<Any?>.emitChatData(repository: ChatRepository, enabled: Boolean) {
    val source: Flow<Any?> = if (enabled) {
        flow { emitAll(repository.observeChat()) }
    } else {
        val api = repository.api
        flow { emit(api.fetchChat()) }.catch { }
    }
    emitAll(source)
}

/**
 * Emits the given update info once, with the upstream work moved to the Default dispatcher, and
 * the map step passes the value through unchanged.
 */
internal suspend fun FlowCollector<Any?>.emitAppUpdates(manager: AppUpdateInfo) {
    val updates = flow { emit(manager) }
        .map { it }
        .flowOn(Dispatchers.Default)
    emitAll(updates)
}

/**
 * Emits exactly one value, the mapper's result for the given input, on each call.
 */
internal suspend fun FlowCollector<Any?>.emitMapped(mapper: ValueMapper, value: Any?) {
    emit(mapper.map(value))
}
