package app.livechat.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.scan

/**
 * A screen's state flow: emits [initial], then each state that [operation] makes from the last
 * state and the next value of [upstream] (a scan).
 */
class FlowRunner(
    private val initial: Any?,
    private val upstream: Flow<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emitAll(upstream.scan(initial, operation))
    }
}
