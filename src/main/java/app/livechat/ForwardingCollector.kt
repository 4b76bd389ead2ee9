/*
 * Routes every emitted value through a branch chosen by the integer kind, with owner as the
 * context object and target as where the result goes. Most branches cast target to a downstream
 * collector, convert or filter the value with help from owner, and emit the result; kind 3 hands
 * the event to an event handler instead. The secondary constructors fix kind at 10 for
 * subscriber-count tracking and 9 for predicate filtering. Fields are untyped, so callers must
 * pair each kind with the owner and target types its branch casts to, or emit throws
 * ClassCastException. The file-level suppression is what lets the code reference the
 * library-internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.livechat

import app.account.Account
import app.common.EventSource
import app.decoder.FrameDecoder
import app.events.Event
import app.events.EventHandler
import app.result.Outcome
import app.screen.CountedFailure
import app.screen.GenericFailure
import app.screen.LoadedContent
import app.screen.MessageEffect
import app.screen.NoEffect
import app.screen.OpenEffect
import app.screen.RedirectFailure
import app.screen.ScreenState
import app.settings.SettingsScreenArgs
import app.settingsui.SettingsUiState
import app.socket.SocketFrame
import app.storage.readValue
import app.text.ResourceText
import app.user.UserViewModel
import app.userargs.UserScreenArgs
import app.userstate.NoUser
import app.userstate.UserLoaded
import app.userstate.UserPending
import app.userstate.UserState
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import org.hildan.krossbow.stomp.frame.StompFrame
import org.hildan.krossbow.stomp.headers.StompSubscribeHeaders

/**
 * 依 [kind] 轉換收到的值，再交給 [target]
 */
class ForwardingCollector(
    val target: Any?,
    val kind: Int,
    val owner: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 10 falls into the else branch of emit, so each emitted number is treated as a
     * subscriber count, and the shared BooleanRef records whether START has been sent.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<SharingCommand>) : this(downstream, 10, started)

    /**
     * Kind 9 forwards values while the predicate holds and ends collection at the first value that
     * fails it.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(downstream, 9, predicate)

    /**
     * 第一次有訂閱者時送出 [SharingCommand.START]
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing, and the flag is never reset here, so START goes out
        // at most once per flag: counts 0, 2, 1 emit START only on 2.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val downstream = target as FlowCollector<Any?>
                downstream.emit(SharingCommand.START)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = target as FlowCollector<Any?>
                // Only message frames are accepted; any other frame type fails this cast before
                // decoding is attempted.
                val frame: StompFrame = value as StompFrame.Message
                // 無法解析的訊息以 null 傳下去
                val history = try {
                    (owner as LiveChatClient).messageParser
                        .decode(MessageHistoryResponseDto::class.java, frame.bodyAsText) as MessageHistoryResponseDto?
                } catch (e: Throwable) {
                    null
                }
                downstream.emit(history)
            }

            1 -> {
                val downstream = target as FlowCollector<Any?>
                val headers = (value as StompFrame.Message).headers
                val subscribeHeaders = owner as StompSubscribeHeaders
                // 只傳遞屬於這個訂閱的訊息
                if (headers.subscription == subscribeHeaders.id) {
                    downstream.emit(value)
                }
            }

            2 -> {
                val downstream = target as FlowCollector<Any?>
                val frame = value as SocketFrame
                val decoder = owner as FrameDecoder
                val decoded = FrameDecoder.decode(decoder, frame)
                downstream.emit(decoded)
            }

            3 -> {
                val event = value as Event
                (target as EventHandler).handle(owner as EventSource, event)
            }

            4 -> {
                val downstream = target as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val enabled = pair.first as Boolean
                val items = pair.second as List<*>
                // The pair must be (Boolean, List); each emission becomes a new settings UI state
                // carrying the key from the screen args.
                val state = SettingsUiState((owner as SettingsScreenArgs).key, enabled, items)
                downstream.emit(state)
            }

            5 -> {
                val downstream = target as FlowCollector<Any?>
                val key = value as String
                val args = owner as LiveChatSettingsDataArgs
                // Each incoming string is paired with the same settings args, so downstream
                // receives (key, args).
                downstream.emit(Pair(key, args))
            }

            6 -> {
                val downstream = target as FlowCollector<Any?>
                val account = (value as Outcome).getOrNull() as Account?
                val flagSource = (owner as UserViewModel).flagSource
                // The flag source is read again for every account outcome, and a failed or null
                // flag counts as disabled; a failed account outcome yields NoUser whatever the
                // flag holds.
                val flag = readValue(flagSource) as Outcome
                val enabled = (flag.getOrNull() as Boolean?) ?: false
                val state: UserState = if (account != null) UserLoaded(account, enabled) else NoUser
                downstream.emit(state)
            }

            7 -> {
                val downstream = target as FlowCollector<Any?>
                // The incoming value is ignored; every emission becomes a pending state for the
                // user id in the screen args.
                downstream.emit(UserPending((owner as UserScreenArgs).userId))
            }

            8 -> {
                val downstream = target as FlowCollector<Any?>
                val screenState = value as ScreenState
                val content = screenState.content
                var effect: Any? = null
                // An effect is built only when content is loaded; no failure, or a failure
                // alongside content that is not loaded, emits NoEffect.
                when (val failure = screenState.failure) {
                    is RedirectFailure -> {
                        if (content is LoadedContent) {
                            effect = OpenEffect(content.details.link)
                        }
                    }

                    is GenericFailure -> {
                        if (content is LoadedContent) {
                            effect = MessageEffect(ResourceText(2131689621))
                        }
                    }

                    is CountedFailure -> {
                        if (content is LoadedContent) {
                            // 次數為 0 時以空字串代入
                            val count = failure.count.takeIf { it != 0 }
                            val args = listOf(count?.toString() ?: "")
                            // The count becomes the single format argument of the message text, so
                            // a count of 3 gives the argument "3".
                            effect = MessageEffect(ResourceText(2131689619, args))
                        }
                    }

                    null -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(effect ?: NoEffect)
            }

            9 -> {
                // The predicate is a suspending function, so evaluating it can suspend this
                // collector before anything is forwarded.
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    val downstream = target as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    // 條件不成立時結束收集
                    throw AbortFlowException(this)
                }
            }

            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
