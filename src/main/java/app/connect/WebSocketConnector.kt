/*
 * Opens an OkHttp WebSocket and suspends until the listener resumes with a session, then builds
 * connect headers from the session and hands them off. Separately, sendPending emits a pending
 * message before the send result. relayHeaders returns its input only for an empty list.
 */
package app.connect

import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import requests.MessageRequest
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Request
import app.chat.send.SendMessagePending

internal class WebSocketConnector(
    private val client: V0.s_2,
    private val url: String,
    private val host: String?,
    private val headers: Map<String, String>,
    private val callback: CoroutineContext,
) {
    suspend fun connect(): Any? {
        val webSocketClient = client.m as M3.h
        val protocols = X6.a_2.p.map { it.n }
        val requestBuilder = Request.Builder().apply {
            url(this@WebSocketConnector.url)
            headers(headersOf())
            // With protocols ["a", "b"], the header is "a, b"; an empty list sends no header.
            if (protocols.isNotEmpty()) {
                header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
            }
        }
        val request = requestBuilder.build()
        val wrapper = V0.i_2(3)
        // The coroutine resumes only when the listener completes the task; cancelling it also
        // cancels the socket.
        val session = suspendCancellableCoroutine<Z6.b_2> { task ->
            val listener = B0.e_2(task, url, wrapper)
            val socket = (webSocketClient.n as OkHttpClient).newWebSocket(request, listener)
            task.invokeOnCancellation { socket.cancel() }
        }
        val config = client.n as S6.c_2
        val version = X6.a_2.h(session.b)
        // A null version counts as supporting the host header.
        val supportsHost = version == null || version >= X6.a_2.V1_1
        var hostHeader = host
        // The default host is taken from the session URL, and dropped for versions before 1.1.
        if (hostHeader == "<default host header>") {
            val sessionUrl = session.d
            hostHeader = sessionUrl.substringAfter("://").substringBefore("/").substringBefore(":")
            if (!supportsHost) {
                hostHeader = null
            }
        }
        val customHeaders = LinkedHashMap<String, String>()
        val connectHeaders = U6.h(customHeaders)
        val properties = U6.h.j
        connectHeaders.f.J(connectHeaders, properties[0], hostHeader)
        connectHeaders.g.J(connectHeaders, properties[2], null)
        connectHeaders.h.J(connectHeaders, properties[3], null)
        connectHeaders.i.J(connectHeaders, properties[4], config.a)
        // Entries from headers are added last, so they replace any equal keys already present.
        customHeaders.putAll(headers)
        return com.google.firebase.b_2.P(session, config, connectHeaders, callback)
    }

    suspend fun sendPending(scope: FlowCollector<Any?>, owner: SettingsOwner, request: MessageRequest, messageId: String?) {
        // With no messageId, the id is "a_wrp_" plus the time in milliseconds plus a random Int,
        // e.g. 1000 and 7 give "a_wrp_10007".
        val id = messageId ?: ("a_wrp_" + System.currentTimeMillis() + Random.nextInt())
        val pending = SendMessagePending(request, id)
        // The pending item is emitted first and shares its id with the send, so collectors can
        // match the result to it.
        scope.emit(pending)
        val sender = owner.sender
        scope.emit(
            withContext(Dispatchers.IO) {
                sender.send(request, id)
            },
        )
    }

    suspend fun relayHeaders(data: Any?, list: List<Any?>, out: ArrayList<Any?>): Any? {
        for (item in list) {
            // No entry can be handled: non-null ones fail the cast, null ones fail on use.
            if (item != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        // Reached only when list is empty.
        return data
    }
}
