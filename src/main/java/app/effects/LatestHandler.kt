package app.effects

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A transformLatest body; [kind] picks it. 4 and 5 (the browser's data load): the manager's state
 * and session updates pass unchanged.
 */
class LatestHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            4, 5 -> collector.emit(value)
            else -> throw NotImplementedError("LatestHandler kind $kind")
        }
    }
}
