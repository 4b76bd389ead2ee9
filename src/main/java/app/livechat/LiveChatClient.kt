/*
 * Keeps a STOMP-over-websocket link to the live chat backend and exposes the configured user's
 * incoming messages as one shared flow. The connection state flow starts at InitialRequest and
 * feeds TransformingFlow, whose lambda opens a socket session. flatMapLatest then subscribes to
 * the message topic of the newest session. getConnectionFlow moves the state to LoginRequest
 * before handing out the flow.
 */
package app.livechat

import app.chat.data.ChatDataProvider
import app.chat.flows.SessionFlow
import app.chat.session.SubscriptionStartAction
import app.common.MappedFlow
import app.flow.TransformingFlow
import app.network.RequestInterceptor
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.google.gson.a_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.subscribe
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

@Suppress("OPT_IN_USAGE")
class LiveChatClient(
    private val provider: ChatDataProvider,
    val settingsArgs: LiveChatSettingsDataArgs,
) {

    /**
     * Set only after a connect succeeds, so it holds the session scope of the latest successful
     * connection.
     */
    var connectionScope: CoroutineScope? = null
    private val gson = a_2()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, including the coroutine
     * that shares the connection flow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + LiveChatExceptionHandler(this))
    private val connectionState = MutableStateFlow<Any>(InitialRequest)
    /**
     * Pings every 10 seconds to keep the socket alive, and BODY logging records full request and
     * response bodies.
     */
    private val stompClient = StompClient(
        OkHttpWebSocketClient(
            OkHttpClient.Builder()
                .addNetworkInterceptor(RequestInterceptor())
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .callTimeout(1.minutes.toJavaDuration())
                .pingInterval(10.seconds.toJavaDuration())
                .build()
        ),
        StompConfigurer(this)
    )

    /**
     * Built during construction, so scope, connectionState and stompClient must be declared above
     * this line or createConnectionFlow would read them before they are set.
     */
    @JvmField var connectionFlow: SharedFlow<*>? = createConnectionFlow()


    private suspend fun connectSocket(): StompSession {
        delay(1000L)

        val baseUrl = settingsArgs.config.baseUrl
        // Secure HTTP endpoints are turned into their websocket counterpart
        val socketUrl = if (baseUrl.contains("https")) baseUrl.replace("https", "wss") + "/websocket" else baseUrl
        // The handler swallows every exception, so failures inside a session do not reach the
        // client scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

        val session = stompClient.connect(
            url = socketUrl,
            host = "/",
            customStompConnectHeaders = emptyMap(),
            sessionCoroutineContext = scope.coroutineContext
        )

        connectionScope = scope
        return session
    }

    private suspend fun subscribeMessages(session: StompSession): SessionFlow {
        // For example, a userUuid of "abc" gives "/topic/live.chat.message.abc".
        val destination = "/topic/live.chat.message.${settingsArgs.userUuid}"
        val flow = session.subscribe(destination)
            .onStart(SubscriptionStartAction(this))

        return SessionFlow(flow, this)
    }

    fun createConnectionFlow(): SharedFlow<*> {
        val sessions = TransformingFlow(null, connectionState) { connectSocket() }
        // Lazily starts the upstream at the first subscriber and never stops it. With replay 0,
        // later collectors see only new messages.
        return MappedFlow(sessions.flatMapLatest { session -> subscribeMessages(session) })
            .flowOn(Dispatchers.IO)
            .shareIn(
                scope = scope,
                started = SharingStarted.Lazily,
                replay = 0
            )
    }

    /**
     * A StateFlow ignores a value equal to its current one, so repeated calls after the first do
     * not emit again.
     */
    suspend fun getConnectionFlow(): SharedFlow<*> {
        connectionState.emit(LoginRequest)
        return connectionFlow ?: createConnectionFlow()
    }
}
