package lambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

/**
 * A flow over [upstream] with [argument]; [kind] picks it. 7 (the browser's data load, argument its
 * SessionManager) and 8 (the saved theme, argument the action): [upstream] unchanged. 10: retried
 * while [argument] says so.
 */
class EffectFlow(
    private val upstream: Flow<Any?>,
    private val argument: Any?,
    private val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            7, 8 -> upstream.collect(collector)
            10 -> upstream.retryWhen(argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).collect(collector)
            else -> throw NotImplementedError("EffectFlow kind $kind")
        }
    }
}
