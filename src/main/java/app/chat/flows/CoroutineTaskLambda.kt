package app.chat.flows

import android.util.Log
import androidx.work.CoroutineWorker
import app.BaseApp
import app.countrypicker.CountryPickerViewModel
import app.deeplink2.NavigationRequest
import flow.ReleasableTask
import flow.ResourceGuard
import app.session.TaskRequest
import app.sort.SortComparator
import com.google.firebase.sessions.api.SessionSubscriber.SessionDetails
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber.Name
import app.subscriber.SubscriberState
import com.ixravia.bet.service.DisplayFirebaseNotificationWorker
import data.DelegatingLoader
import renralio.RenraLioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.Continuation
import model.Language

/** Several coroutine bodies in one class; [taskIndex] selects the one run on [argument]. */
class CoroutineTaskLambda(
    private val argument: Any?,
    private val taskIndex: Int
) : suspend (CoroutineScope) -> Any? {

    // The form the Java callers use: (argument, continuation, taskIndex)
    constructor(argument: Any?, continuation: Continuation<*>?, taskIndex: Int) : this(argument, taskIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any index outside 0 to 9, negatives included, falls to the last branch, and a wrong
        // argument type throws ClassCastException.
        when (taskIndex) {
            0 -> {
                val sessionHost = argument as SessionHost
                // Suspends until the flow completes, so Unit returns only then.
                sessionHost.sessionFlow.collect(SessionObserver(0, sessionHost))
                return Unit
            }
            1 -> {
                val sessionId = argument as String
                for (subscriber in FirebaseSessionsDependencies.getSubscribers().values) {
                    val payload = SessionDetails(sessionId)
                    val str = "App Quality Sessions session changed: $payload"
                    // Level 3 is Log.DEBUG, so this message appears only when debug logging is on
                    // for the tag. The line after the lock always logs.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str, null)
                    }
                    val subscriberState = subscriber.state
                    // Persist runs before the field is updated, so if the write throws, the old id
                    // stays in memory and the next notification retries it. The lock keeps the
                    // compare, write and update as one step per state object.
                    synchronized(subscriberState) {
                        // A repeated notification for the same session leaves storage untouched.
                        if (subscriberState.sessionId != sessionId) {
                            SubscriberState.persist(subscriberState.storage, subscriberState.recordId, sessionId)
                            subscriberState.sessionId = sessionId
                        }
                    }
                    val type = Name.CRASHLYTICS
                    Log.d("SessionLifecycleClient", "Notified $type of new session $sessionId")
                }
                return Unit
            }
            2 -> {
                val taskRequest = argument as TaskRequest
                return com.google.firebase.b_2.e(taskRequest)
            }
            3 -> {
                return (argument as DisplayFirebaseNotificationWorker).handleLiveChatNewMessageUseCase.execute()
            }
            4 -> {
                val viewModel = argument as CountryPickerViewModel
                // Missing data gives an empty country list rather than keeping the old one.
                val loaded = viewModel.availableCountriesUseCase.execute().data ?: emptyList()
                val enabled = loaded.filter { it.isEnabled }
                viewModel.countries.value = enabled.sortedWith(SortComparator(2))
                return Unit
            }
            5 -> {
                val request = argument as NavigationRequest
                // With no data, no navigation event is sent.
                if (request.countrySelector.execute().data != null) {
                    request.navigationEventBus.sendInit()
                }
                return Unit
            }
            6 -> {
                val coroutineWorker = argument as CoroutineWorker
                val resultCompleter = coroutineWorker.n
                // Hands the work result, or the failure, to the worker's pending future.
                try {
                    val result = coroutineWorker.a()
                    resultCompleter.set(result)
                } catch (th: Throwable) {
                    resultCompleter.setException(th)
                }
                return Unit
            }
            7 -> {
                val viewModel = argument as RenraLioViewModel
                // With no selected language, English is used.
                val defaultLanguage = viewModel.selectedLanguageUseCase.execute().data ?: Language.ENGLISH
                viewModel.stateFlow.value = defaultLanguage.code
                return Unit
            }
            8 -> {
                ResourceGuard.await(argument as ReleasableTask)
                return Unit
            }
            9 -> {
                val app = argument as BaseApp
                app.releaseResourcesUseCase.execute()
                app.betAnalytics.scope.cancel()
                return Unit
            }
            else -> {
                return (argument as DelegatingLoader).source.load()
            }
        }
    }
}
