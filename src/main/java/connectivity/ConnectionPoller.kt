package connectivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds

/** Flow body that emits the connection state at once and then every [intervalSeconds] seconds. */
class ConnectionPoller(
    private val intervalSeconds: Long,
    private val connectionChecker: ConnectionChecker,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Polls until the collector stops collecting.
        while (true) {
            collector.emit(connectionChecker.isConnected())
            delay(intervalSeconds.seconds)
        }
    }
}
