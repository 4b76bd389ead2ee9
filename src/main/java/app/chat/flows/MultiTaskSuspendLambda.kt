/*
 * Decides whether the app should listen for session lifecycle events and, if so, binds to
 * SessionLifecycleService and registers a client for its callbacks. The class is a suspend
 * function object whose three untyped constructor values mean different things per branch of
 * invoke, chosen by isOwnMsg. In branch 0, current must be a SessionsStarter, messageId the
 * background CoroutineContext and message a ServiceBinderImpl; the casts fail otherwise. Order
 * matters there: the subscriber and settings checks come first, then binding, then the client is
 * published to LifecycleCallbacks before the app lifecycle listener is added.
 */
package app.chat.flows

import analytics.EventTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Messenger
import android.os.Process
import android.util.Log
import callbacks.DownloadCallback
import callbacks.StateCollector
import chat.AttachmentMessage
import chat.ChatMessage
import chat.CsatMessage
import chat.FeedbackMessage
import chat.MessageKind
import chat.TextMessage
import checks.ConstraintCheck
import com.ralvivio.livechat.data.model.EventTypeDto
import com.ralvivio.livechat.data.model.request.SendMessageAttachmentRequestDto
import com.ralvivio.livechat.data.model.request.SendMessageRequestDto
import com.google.firebase.sessions.SessionLifecycleService
import combine.CompositeFlow
import combine.ConstraintsListener
import common.StompConnection
import common.StompLambda
import constraints.ConstraintsMonitor
import data.ItemDetails
import data.ItemKey
import data.ItemRecord
import download.DownloadRequest
import effects.FileSavedEffect
import effects.MessageEffect
import errors.NetworkException
import errors.StompException
import events.ConnectEvent
import events.FeedbackEvent
import events.RateEvent
import events.ResendEvent
import events.SaveFileEvent
import events.SendTextEvent
import frames.ClientFrame
import frames.ConnectFrame
import frames.SendFrame
import headers.ConnectHeaders
import headers.SendHeaders
import intents.CreateEvent
import intents.LoadEvent
import intents.VerifyEvent
import items.ItemsViewModel
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Semaphore
import model.SessionClient
import model.TaskSpec
import prefevents.UpdateEvent
import prefstate.UpdatedState
import registry.SubscriberRegistry
import repository.ChatRepository
import result.Failure
import result.Success
import runner.RunnerLambda
import runner.TaskBinding
import runner.TaskRunner
import sending.SendFlowLambda
import settingsui.PreferencesViewModel
import state.ContentState
import state.EmptyState
import state.ListState
import stomp.CountPredicate
import stomp.FrameFlow
import stomp.StompSessionImpl
import storage.FileSaver
import subscription.SubscriberEntry
import tasks.TaskHost
import app.update.ui.UpdateViewModel
import usecases.CreateParams
import usecases.SaveParams
import viewmodel.ChatFlow
import viewmodel.ChatViewModel
import viewmodel.ReconnectLambda

/**
 * Suspend block shared by several tasks; [isOwnMsg] selects the task that runs.
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
class MultiTaskSuspendLambda(
    val current: Any?,
    val messageId: Any?,
    val message: Any?,
    private val isOwnMsg: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves current null, and branches 0 and 1 both cast current to a non-null type, so with this
     * constructor only other isOwnMsg values return without a cast failure.
     */
    constructor(messageId: Any?, message: Any?, isOwnMsg: Int) : this(null, messageId, message, isOwnMsg)

    /**
     * The receiver argument is ignored, and each branch returns Unit when it finishes without an
     * exception.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (isOwnMsg) {
            0 -> {
                val starter = current as SessionsStarter
                val settings = starter.settings
                val subscribers = SubscriberRegistry.getSubscribers().values
                // An empty registry also exits here, since none is true for no elements; each
                // value must be a SubscriberEntry or the cast throws.
                if (subscribers.none { (it as SubscriberEntry).subscriber.isEnabled() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                // Settings are refreshed before being read, so the enabled decision below sees the
                // updated values.
                settings.updateSettings()
                // Precedence is local override, then remote setting, then true: local null with
                // remote false gives disabled, while both null gives enabled.
                val enabled = settings.localOverride.sessionEnabled()
                    ?: settings.remoteSettings.sessionEnabled()
                    ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    // The same context is given to the client and to the message handler, so both
                    // run their work on it.
                    val backgroundContext = messageId as CoroutineContext
                    val client = SessionClient()
                    client.backgroundContext = backgroundContext
                    // The deque is bounded at 20 entries.
                    client.queue = LinkedBlockingDeque(20)
                    // This connection object is stored on the client and is the one passed to both
                    // bindService and unbindService below.
                    client.connection = ClientServiceConnection(0, client)
                    val binder = message as ServiceBinderImpl
                    // The Messenger travels to the service in the intent extra, giving it a
                    // channel back to this process's handler.
                    val messenger = Messenger(ClientMessageHandler(backgroundContext))
                    val connection = client.connection as ClientServiceConnection
                    val firebaseApp = binder.firebaseApp
                    firebaseApp.a()
                    val applicationContext = firebaseApp.a.applicationContext
                    val intent = Intent(applicationContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The action carries this process's id as a string, so the service can tell
                    // bindings from different processes apart.
                    intent.setAction(Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    // A SecurityException is turned into false, so a thrown failure and a refused
                    // binding both take the unbind path.
                    val bindService = try {
                        applicationContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        io.sentry.android.core.A_2.u(
                            "LifecycleServiceBinder",
                            "Failed to bind session lifecycle service to application.",
                            e
                        )
                        false
                    }
                    if (!bindService) {
                        try {
                            // Android throws IllegalArgumentException when the connection was
                            // never registered, which is why that case is caught and only logged.
                            applicationContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            io.sentry.android.core.A_2.u(
                                "LifecycleServiceBinder",
                                "Session lifecycle service binding failed.",
                                e
                            )
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is published even when binding failed, so later callers of
                    // LifecycleCallbacks get this client either way.
                    LifecycleCallbacks.client = client
                    // The flag is cleared before sendEvent(1), so a foreground signal that arrived
                    // before the client existed is delivered once.
                    if (LifecycleCallbacks.pendingForeground) {
                        LifecycleCallbacks.pendingForeground = false
                        client.sendEvent(1)
                    }
                    // The listener goes on the starter's own app object, which can be a different
                    // instance from the binder's firebaseApp used for binding.
                    val app = starter.firebaseApp
                    val listener = AppLifecycleListener(1)
                    app.a()
                    app.j.add(listener)
                }
                Unit
            }
            1 -> {
                // This branch only casts current, which throws if it holds another type, and then
                // returns Unit.
                val event = current as chat.OutgoingMessageHolder.Companion
                Unit
            }
            else -> Unit
        }
    }
}
