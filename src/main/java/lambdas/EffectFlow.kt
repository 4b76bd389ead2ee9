package lambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

/** A flow over [upstream] with [argument]; [kind] picks it. 10: retried while [argument] says so. */
class EffectFlow(
    private val upstream: Flow<Any?>,
    private val argument: Any?,
    private val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            10 -> upstream.retryWhen(argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).collect(collector)
            else -> throw NotImplementedError("EffectFlow kind $kind")
        }
    }
}
