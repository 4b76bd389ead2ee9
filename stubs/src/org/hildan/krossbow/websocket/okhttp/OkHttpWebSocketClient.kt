// Stand-in: replaces the krossbow-websocket-okhttp library, which is not served here. It adapts
// OkHttp 4 websockets to krossbow-websocket-core 8.2.0's WebSocketClient/WebSocketConnection, so
// krossbow's StompClient can run over OkHttp. (The live-chat server it talks to in runs and tests is
// the stand-in stubs.livechat.ChatServer.)
package org.hildan.krossbow.websocket.okhttp

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.bytestring.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketException
import org.hildan.krossbow.websocket.WebSocketFrame
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A [WebSocketClient] on OkHttp's websockets; [client] keeps its own settings (ping interval, interceptors). */
class OkHttpWebSocketClient(private val client: OkHttpClient = OkHttpClient()) : WebSocketClient {

    override val supportsCustomHeaders: Boolean get() = true

    override suspend fun connect(url: String, protocols: List<String>, headers: Map<String, String>): WebSocketConnection {
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
            if (protocols.isNotEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
        }.build()
        return suspendCancellableCoroutine { continuation ->
            val socket = client.newWebSocket(request, Listener(url) { result ->
                if (continuation.isActive) result.fold(continuation::resume, continuation::resumeWithException)
                else result.getOrNull()?.socket?.cancel()
            })
            continuation.invokeOnCancellation { socket.cancel() }
        }
    }

    /** Feeds OkHttp's callbacks into the connection's frame channel; reports the opening once. */
    private class Listener(
        private val url: String,
        private val opened: (Result<OkHttpConnection>) -> Unit,
    ) : WebSocketListener() {
        private val frames = Channel<WebSocketFrame>(Channel.UNLIMITED)
        private var connection: OkHttpConnection? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val c = OkHttpConnection(webSocket, url, response.header("Sec-WebSocket-Protocol"), frames.receiveAsFlow())
            connection = c
            opened(Result.success(c))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            frames.trySend(WebSocketFrame.Text(text))
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            frames.trySend(WebSocketFrame.Binary(ByteString(bytes.toByteArray())))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connection?.canSend = false
            frames.trySend(WebSocketFrame.Close(code, reason))
            // answer the peer's close; 1005/1006 may not be sent on the wire
            runCatching { webSocket.close(if (code == 1005 || code == 1006) 1000 else code, null) }
            frames.close()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connection?.canSend = false
            frames.close()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val c = connection
            if (c == null) {
                val info = runCatching { response?.body?.string() }.getOrNull()
                opened(Result.failure(WebSocketConnectionException(url, httpStatusCode = response?.code, additionalInfo = info, cause = t)))
            } else {
                c.canSend = false
                frames.close(WebSocketException("websocket failure: ${t.message}", t))
            }
        }
    }

    private class OkHttpConnection(
        val socket: WebSocket,
        override val url: String,
        override val protocol: String?,
        override val incomingFrames: Flow<WebSocketFrame>,
    ) : WebSocketConnection {
        @Volatile
        override var canSend: Boolean = true

        override suspend fun sendText(frameText: String) {
            if (!socket.send(frameText)) throw WebSocketException("cannot send: the websocket is closing or closed")
        }

        override suspend fun sendBinary(frameData: ByteString) {
            if (!socket.send(frameData.toByteArray().toByteString())) {
                throw WebSocketException("cannot send: the websocket is closing or closed")
            }
        }

        override suspend fun close(code: Int, reason: String?) {
            canSend = false
            socket.close(code, reason)
        }
    }
}
