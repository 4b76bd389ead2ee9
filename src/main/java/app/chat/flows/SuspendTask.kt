/*
 * Implements a suspend function that runs one of many unrelated jobs, picked by a fixed integer
 * case id, for session storage, lifecycle messages, settings, web sockets, constraint tracking,
 * live chat, app updates, image fetching and flow plumbing. Each instance is built with a state
 * and an argument that stay fixed, while each call supplies a receiver whose role depends on the
 * case: flow collector, producer scope, coroutine scope, network response or value to emit. Both
 * constructor inputs and the receiver are cast unchecked per case, so a mismatched type fails with
 * ClassCastException when the task runs. Most cases return Unit; cases 18, 19 and 23 return
 * something else.
 */
package app.chat.flows

import analytics.FirebaseTracker
import android.content.Intent
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.core.os.bundleOf
import androidx.datastore.core.InitializerApi
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.toPreferences
import androidx.work.Logger
import chatevents.OpenLiveChat
import com.ixravia.bet.data.remote.dto.CountryUrlDTO
import com.ixravia.bet.service.RalvivioFirebaseMessagingService
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.ktx.requestAppUpdateInfo
import constraints.ConstraintController
import constraints.ControllerListener
import constraints.ListenerRemoval
import dependencies.SessionsDependencies
import domain.CountryUrlUpdater
import events.ForwardingCollector
import events.RefreshRequested
import events.SocketEventsManager
import fetch.SourceResult
import flowops.MergedFlow
import flowops.OperatorFlow
import flowutil.FlowTransform
import frames.Frame
import app.image.DataSource
import intents.IntentHandler
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import listeners.WebSocketEvents
import livechat.ChatFlowTransform
import livechat.ChatTransformBlock
import livechat.LiveChatOpener
import livechat.LiveChatStatus
import messaging.MessageClient
import migrations.MigrationRunner
import network.NetworkFetcher
import network.NetworkResponse
import notifications.TokenRegistrar
import okio.ByteString
import payload.BinaryPayload
import profile.ProfileViewModel
import refresh.RefreshTrigger
import repository.RepositoryFlowBlock
import settings.RemoteSettings
import settings.SettingsCache
import settingsui.SettingsViewModel
import timing.ReceiveHandler
import timing.TimeoutLoop
import toggles.ToggleState
import trackers.Trackers
import update.NoUpdate
import update.UpdateAvailable
import update.UpdateInProgress
import update.UpdateState
import updatecheck.UpdateChecker
import websocket.SocketSession

/**
 * Runs one of several suspending tasks, chosen by [caseId].
 * [state] and [argument] hold the values the task works on.
 */
class SuspendTask(
    private val state: Any?,
    private val argument: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves state null, so it suits only cases that never cast state to a non-null type; case 4
     * accepts a null state, while a case such as 6 would throw.
     */
    constructor(argument: Any?, caseId: Int) : this(null, argument, caseId)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(receiver: Any?): Any? {
        // Any caseId outside 0 to 28, negative ones included, falls through to the else branch at
        // the end.
        return when (caseId) {
            0 -> {
                val datastore = state as SessionDatastore
                val sessionId = argument as String
                try {
                    // An IOException while writing the session id is only logged, so the caller
                    // continues as if the write had happened.
                    val dataStore = with(SessionDatastore) { datastore.context.dataStore }
                    dataStore.edit(SessionPreferenceUpdate(sessionId, 0))
                } catch (e: IOException) {
                    SentryLogcatAdapter.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
                Unit
            }
            1 -> {
                val messages = argument as ArrayList<Message>
                val client = state as MessageClient
                val subscribers = SessionsDependencies.getRegisteredSubscribers()
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else if (subscribers.values.none { it.collectionArbiter.isDataCollectionEnabled() }) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event"
                    )
                } else {
                    // listOfNotNull drops a code that has no message, so at most two messages go
                    // out; for example, with no code-2 message only the code-1 one is sent.
                    val latest = listOfNotNull(
                        client.latestByCode(messages, 2),
                        client.latestByCode(messages, 1)
                    ).sortedWith(MessageTimeComparator())
                    // A message is queued either when no Messenger is bound or when sending throws
                    // RemoteException, so it is kept rather than lost in both cases.
                    for (message in latest) {
                        if (client.service as Messenger? != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                (client.service as Messenger?)?.send(message)
                            } catch (e: RemoteException) {
                                SentryLogcatAdapter.w(
                                    "SessionLifecycleClient",
                                    "Unable to deliver message: " + message.what,
                                    e
                                )
                                client.queueMessage(message)
                            }
                        } else {
                            client.queueMessage(message)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val cache = argument as SettingsCache
                // first() reads a single snapshot of the stored preferences and stops collecting,
                // so later changes are not applied here.
                val preferences = cache.dataStore.data.first()
                cache.updateSessionConfigs(preferences.toPreferences())
                Unit
            }
            3 -> {
                // The refresh event is emitted to the store before Unit goes downstream, so
                // collectors only see the signal after the request has been emitted; either emit
                // may suspend.
                val collector = receiver as FlowCollector<Unit>
                (argument as RefreshTrigger).repository.store.events.emit(RefreshRequested)
                collector.emit(Unit)
                Unit
            }
            4 -> {
                val manager = argument as SocketEventsManager
                (state as SocketSession?)?.close()
                // Clearing connectionScope after cancelling makes a repeated call find null and
                // skip the cancel.
                manager.connectionScope?.cancel()
                manager.connectionScope = null
                Unit
            }
            5 -> {
                val updater = argument as CountryUrlUpdater
                try {
                    val countries: List<CountryUrlDTO> = updater.remoteSource.api.getCountries()
                    for (brand in updater.brandsProvider.getBrands()) {
                        // A brand with no matching country entry keeps its landingPageActive and
                        // baseUrl untouched.
                        val dto = countries.firstOrNull { it.brandIdentifier == brand.brandIdentifier }
                        if (dto != null) {
                            // A null landingPageActive in the response counts as false.
                            brand.landingPageActive = dto.landingPageActive ?: false
                            val rootDomain = dto.rootDomain
                            if (!rootDomain.isNullOrEmpty()) {
                                val builder = StringBuilder("https://")
                                if (rootDomain.contains("examplebrand", false)) {
                                    builder.append("www.")
                                }
                                brand.baseUrl = builder.append("$rootDomain/").toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Brands keep their configured URLs when the countries can't be loaded.
                }
                Unit
            }
            6 -> {
                (state as SocketSession).send(argument as Frame)
                Unit
            }
            7 -> {
                (state as RemoteSettings).cancel(argument as CancellationException)
                Unit
            }
            8 -> {
                (state as RalvivioFirebaseMessagingService).setFBTokenUseCase.execute(argument as String)
                Unit
            }
            9 -> {
                val scope = receiver as ProducerScope<Any?>
                val controller = argument as ConstraintController
                val listener = ControllerListener(controller, scope)
                val tracker = controller.tracker
                // Adding, the first-listener check and reading currentState all happen under the
                // tracker's lock, so two listeners added at once cannot both start tracking.
                synchronized(tracker.lock) {
                    // When add returns false, as for a listener already present, no initial state
                    // is delivered.
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts tracking from the current system state.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            Logger.get().debug(
                                Trackers.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // Each newly added listener is told the current state at once, not only
                        // the first one.
                        listener.onConstraintChanged(tracker.currentState)
                    }
                }
                // Suspends until the producer scope closes and then runs ListenerRemoval, so the
                // listener stays registered only while the flow is collected.
                scope.awaitClose(ListenerRemoval(controller, 0, listener))
                Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                // Each pass waits for whichever comes first, a value on the channel or the
                // timeout, which then runs the loop's block; the loop ends once the scope is no
                // longer active.
                while (scope.isActive) {
                    val loop = argument as TimeoutLoop
                    select<Any?> {
                        loop.channel.onReceive(ReceiveHandler(2))
                        onTimeout(loop.timeout, loop.block)
                    }
                }
                Unit
            }
            11 -> {
                val collector = receiver as FlowCollector<Any?>
                val opener = argument as LiveChatOpener
                // The open event is logged with the session's user uuid before OpenLiveChat is
                // emitted, so the analytics event precedes the downstream action.
                val userUuid = opener.session.userUuid
                (opener.analytics as FirebaseTracker).firebaseAnalytics.logEvent(
                    "livechat_open",
                    bundleOf("user_uuid" to userUuid)
                )
                collector.emit(OpenLiveChat)
                Unit
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                // The sharing scope uses the collecting coroutine's context, so cancelling this
                // collection also stops the shared upstream.
                val scope = CoroutineScope(coroutineContext)
                val repository = (argument as LiveChatStatus).feature.repository
                // shareIn with Lazily and no replay starts the repository flow on first
                // subscription and feeds all three derived branches from that single upstream
                // instead of three separate runs.
                val shared = flow(RepositoryFlowBlock(repository)).shareIn(scope, SharingStarted.Lazily, 0)
                // distinctUntilChanged drops consecutive equal values only on this branch; the
                // other two merged branches pass every value through.
                val changes = ChatFlowTransform(shared, 2).transform(ChatTransformBlock(3, 3)).distinctUntilChanged()
                merge(
                    changes,
                    FlowTransform(1, ChatFlowTransform(shared, 0)),
                    FlowTransform(2, ChatFlowTransform(shared, 1))
                ).collect(collector)
                Unit
            }
            13 -> {
                val client = (state as WebSocketEvents).client
                val bytes = argument as ByteString
                // An empty ByteString maps to BinaryPayload.EMPTY, so no new payload is built for
                // zero bytes.
                val payload = if (bytes.size == 0) {
                    BinaryPayload.EMPTY
                } else {
                    BinaryPayload(bytes.toByteArray())
                }
                client.binarySink.send(payload)
                Unit
            }
            14 -> {
                val client = (state as WebSocketEvents).client
                client.textSink.send(argument as String)
                Unit
            }
            15 -> {
                (state as IntentHandler).handle(argument as Intent)
                Unit
            }
            16 -> {
                MigrationRunner.runMigrations(argument as List<Any?>, receiver as InitializerApi<Any?>)
                Unit
            }
            17 -> {
                val actor = argument as com.google.firebase.messaging.t_2
                val remainingMessages = actor.p as AtomicInteger
                // check throws IllegalStateException when the counter is zero or below, before
                // anything is received.
                check(remainingMessages.get() > 0)
                // The do-while processes at least one item; with the counter at 3 and nothing else
                // changing it, three items are received and handled before decrementAndGet reaches
                // 0.
                do {
                    (actor.m as CoroutineScope).coroutineContext.ensureActive()
                    val consumeMessage = actor.n as suspend (Any?) -> Any?
                    val messageQueue = actor.o as ReceiveChannel<Any?>
                    consumeMessage(messageQueue.receive())
                } while (remainingMessages.decrementAndGet() != 0)
                Unit
            }
            // Returns whatever the stored suspend function returns for the argument, not Unit.
            18 -> {
                (state as suspend (Any?) -> Any?).invoke(argument)
            }
            19 -> {
                val fetcher = argument as NetworkFetcher
                val response = receiver as NetworkResponse
                // A response without a body fails with IllegalStateException instead of yielding a
                // result.
                val body = response.body ?: throw IllegalStateException("body == null")
                val source = fetcher.toImageSource(body)
                // The MIME type is worked out from the fetcher's URL and the response's
                // Content-Type header, and the result is always marked as coming from the network.
                SourceResult(
                    source,
                    NetworkFetcher.mimeTypeOf(fetcher.url, response.headers.contentType()),
                    DataSource.NETWORK
                )
            }
            20 -> {
                val viewModel = state as SettingsViewModel
                // Writes the inverse of the current toggle; an enabled toggle leads to
                // execute(false).
                viewModel.updateUseCase.execute(!(argument as ToggleState).enabled)
                Unit
            }
            21 -> {
                val collector = receiver as FlowCollector<UpdateState>
                val info = argument as AppUpdateInfo?
                var updateState: UpdateState = NoUpdate
                if (info != null) {
                    // 2: an update is available, 3: an update is already in progress
                    val availability = info.updateAvailability()
                    if (availability != 2) {
                        if (availability == 3) {
                            updateState = UpdateInProgress
                        }
                    } else {
                        updateState = UpdateAvailable(info)
                    }
                }
                collector.emit(updateState)
                Unit
            }
            22 -> {
                val collector = receiver as FlowCollector<Any?>
                // requestAppUpdateInfo suspends until Play Core answers, and any failure
                // propagates to the collector instead of emitting.
                val info = (argument as UpdateChecker).appUpdateManager.requestAppUpdateInfo()
                collector.emit(info)
                Unit
            }
            23 -> {
                val collector = receiver as FlowCollector<Any?>
                // The ObjectRef starts null and is shared by ForwardingCollector across emissions;
                // collecting a SharedFlow never completes normally, so this case ends only by
                // cancellation or an exception.
                val previous = Ref.ObjectRef<Any?>()
                (argument as SharedFlow<Any?>).collect(ForwardingCollector(previous, collector))
            }
            24 -> {
                val viewModel = argument as ProfileViewModel
                // A null data field posts an error message from string resources and leaves
                // userDetails as it was.
                val details = viewModel.loadUserUseCase.execute().data
                if (details != null) {
                    viewModel.userDetails = details
                } else {
                    viewModel.errorMessage.post(viewModel.context.getString(2131689607))
                }
                Unit
            }
            25 -> {
                (argument as MergedFlow).collectTo(receiver as ProducerScope<Any?>)
                Unit
            }
            26 -> {
                (argument as OperatorFlow).collectInto(receiver as FlowCollector<Any?>)
                Unit
            }
            27 -> {
                (state as Flow<Any?>).collect(argument as FlowCollector<Any?>)
                Unit
            }
            28 -> {
                (argument as FlowCollector<Any?>).emit(receiver)
                Unit
            }
            else -> {
                (state as TokenRegistrar).setTokenUseCase.execute(argument as String)
                Unit
            }
        }
    }
}
