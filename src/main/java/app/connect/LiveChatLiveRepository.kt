package app.connect

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import okhttp3.OkHttpClient
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.subscribeText
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient
import repository.ChatRepository
import useragent.UserAgentInfoProvider

/**
 * The live-chat repository on the socket side: the settings the STOMP connection is made from.
 * While [active], [observeChat] holds a session subscribed to the user's topic and emits each
 * message body; a lost connection gets a fresh one and is told on [lost]. The REST side is its [api].
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class LiveChatLiveRepository(
    @JvmField val settings: LiveChatSettingsDataArgs,
    @JvmField val userAgentInfoProvider: UserAgentInfoProvider,
    override val api: SettingsOwner,
) : ChatRepository {

    /** Whether the chat is connected (StateEmitter: START sets it, RESTART and clearing unset it). */
    @JvmField val active = MutableStateFlow(false)

    /** Each connection lost after it opened (the chat's view model sends Reconnect for it). */
    @JvmField val lost = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val stompClient = StompClient(OkHttpWebSocketClient(OkHttpClient()))

    override fun observeChat(): Flow<Any?> = active.flatMapLatest { connected ->
        if (!connected) emptyFlow() else {
            var opened = false
            flow {
                // As LiveChatClient, every connection attempt waits a second first
                delay(1000L)
                // The socket's address is the live-chat settings' (the betting API's component data)
                val session = stompClient.connect(settings.settings.webSocketUrl)
                opened = true
                try {
                    emitAll(session.subscribeText("/topic/live.chat.message.${settings.userUuid}"))
                } finally {
                    withContext(NonCancellable) { session.disconnect() }
                }
            }.retryWhen { _, _ ->
                // As the older client's ConnectionCancelHandler, a lost connection gets a fresh one;
                // an attempt that failed is tried again as well
                if (opened) lost.emit(Unit)
                opened = false
                true
            }
        }
    }
}
