package app.livechat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import socket.SocketSession

/** The socket side the chat reducer's helpers drive: connect, read messages, log. */
interface LiveChatSocketClient {
    val scope: CoroutineScope?
    val logger: SocketLogger
    val config: SocketConfig
    suspend fun connect(): SocketSession
    fun incomingMessages(session: SocketSession): Flow<Any?>
}

fun interface SocketLogger {
    fun log(tag: String, level: Int, message: String)
}

data class SocketConfig(val logTag: String)

/** Opens or closes the socket session. */
sealed interface SocketCommand
data object ConnectCommand : SocketCommand
data object DisconnectCommand : SocketCommand
