package socket

import frames.RequestFrame
import kotlinx.coroutines.CoroutineScope

/** An open chat socket session. */
interface SocketSession {
    val scope: CoroutineScope
    suspend fun send(frame: RequestFrame)
    suspend fun close()
}
