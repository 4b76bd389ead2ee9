/*
 * Routes each emitted value through one of fifteen stage behaviors, picked by index, and passes
 * the result to the downstream collector next. Most stages filter by type or map raw startup,
 * access, deeplink and update values into state objects. Stages that cast throw on input of the
 * wrong type instead of dropping it. The index is fixed at construction, so chaining instances
 * builds a pipeline in which each stage feeds the one after it. Stage 3 mutates the
 * ConsumableEvent it receives, so any other reader of the same event sees it already consumed.
 */
package app.livechat.reducer

import app.access.AccessDecision
import app.access.AccessState
import app.access.Denied
import app.access.Granted
import app.deeplink.UrlDeepLink
import app.deeplink2.ResultWrapper
import app.deeplink2.SuccessResult
import app.error.AppException
import app.event.BetPlaced
import app.event.DataAction
import app.event.ViewAction
import app.event2.DeeplinkReceived
import app.startup.effect.StartupEffect as InitResultA
import initeffect.SessionEffect as InitResultB
import initeffect.NavigationEffect as InitResultC
import initeffect.PsUpdateState as InitResultD
import app.payload.DeepLinkPayload
import app.startup.state.CountryRisksAcceptedResult
import app.startup.state.DeeplinkAvailable
import app.startup.state.ErrorOccurred
import app.startup.state.Idle
import app.startup.state.PlayStoreUpdateInProgress
import app.startup.state.PlayStoreUpdateNotRequired
import app.startup.state.PlayStoreUpdateRequired
import app.update2.NeedUpdate
import app.update2.SessionObserver
import app.update2.UpdateInProgress
import app.update2.UpdateNotRequired
import app.wrapper.ConsumableEvent
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Each instance behaves as a single stage; next receives whatever that stage lets through or
 * produces.
 */
class StageDispatcher(
    val next: FlowCollector<Any?>,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(action: Any?) {
        // Any index outside 0 to 14 falls to the else branch.
        when (index) {

            // Filter stages such as this one emit nothing at all for values of any other type.
            0 -> {
                if (action is DataAction) next.emit(action)
            }

            1 -> {
                if (action is BetPlaced) next.emit(action)
            }

            2 -> {
                if (action is ViewAction) next.emit(action)
            }

            3 -> {
                // The wrapped deeplink is handed out only once; afterwards null is emitted
                val rawEvent = action as ConsumableEvent?
                val deeplink = if (rawEvent != null) {
                    val content = if (rawEvent.consumed) {
                        null
                    } else {
                        // Marking the event consumed before reading it means a replay of the same
                        // object yields null: the first emit gives DeeplinkReceived and the second
                        // gives null.
                        rawEvent.consumed = true
                        rawEvent.value
                    }
                    content as UrlDeepLink?
                } else {
                    null
                }

                // A missing deeplink is still emitted as an explicit null rather than skipped.
                next.emit(deeplink?.let { DeeplinkReceived(it) })
            }

            4 -> {
                val raw = action as AccessState

                // Both flags must hold, so isReady true with isAllowed false yields Denied and the
                // token is not passed on.
                val decision: AccessDecision =
                    if (raw.isReady && raw.isAllowed) {
                        Granted(raw.token)
                    } else {
                        Denied
                    }

                next.emit(decision)
            }

            5 -> {
                if (action is InitResultA) next.emit(action)
            }

            6 -> {
                if (action is InitResultB) next.emit(action)
            }

            7 -> {
                if (action is InitResultC) next.emit(action)
            }

            8 -> {
                if (action is InitResultD) next.emit(action)
            }

            9 -> {
                val resultWrapper = action as ResultWrapper

                // A success whose payload url is null, empty or only whitespace counts as Idle;
                // only a non-blank url gives DeeplinkAvailable.
                val newStatus = if (resultWrapper.result is SuccessResult) {
                    when (
                        val resultData = resultWrapper.getOrNull() as DeepLinkPayload?
                    ) {
                        null -> Idle

                        else -> {
                            if (resultData.url.isNullOrBlank()) {
                                Idle
                            } else {
                                DeeplinkAvailable
                            }
                        }
                    }
                } else {
                    // A failure that carries no exception maps to Idle. Any exception other than
                    // AppException is rethrown out of emit, which ends collection.
                    when (val exception = resultWrapper.exceptionOrNull()) {
                        null -> Idle
                        is AppException -> ErrorOccurred
                        else -> throw exception
                    }
                }

                next.emit(newStatus)
            }

            10 -> {
                val update = action as SessionObserver

                // NeedUpdate, UpdateInProgress and UpdateNotRequired must cover every
                // SessionObserver; any other one throws.
                val mappedResult = when (update) {
                    is NeedUpdate -> {
                        // Of the three update branches, only NeedUpdate carries data forward,
                        // namely its appUpdateInfo.
                        PlayStoreUpdateRequired(update.appUpdateInfo)
                    }

                    is UpdateInProgress -> {
                        PlayStoreUpdateInProgress
                    }

                    is UpdateNotRequired -> {
                        PlayStoreUpdateNotRequired.INSTANCE
                    }

                    else -> throw IllegalStateException("unknown update result $update")
                }

                next.emit(mappedResult)
            }

            11 -> {
                // A non-Boolean value fails the cast and throws.
                next.emit(CountryRisksAcceptedResult(action as Boolean))
            }

            12 -> {
                val isSuccessful = action as Boolean

                // A false value is dropped, so downstream only ever receives true from this stage.
                if (isSuccessful) next.emit(isSuccessful)
            }

            13 -> {
                // Stops forwarding once the collecting coroutine is cancelled
                currentCoroutineContext().ensureActive()
                next.emit(action)
            }

            14 -> {
                // Expects a Flow and emits each of its items into next in order.
                process(action as Flow<*>)
            }

            else -> {
                // Null values are dropped
                if (action != null) next.emit(action)
            }
        }
    }

    /**
     * Suspends until the given flow completes or throws, forwarding every item to next.
     */
    suspend fun process(action: Flow<*>) {
        return next.emitAll(action)
    }
}
