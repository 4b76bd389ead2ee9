package app.effects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] for the collector; [kind] picks the mapping. 0 (the live chat's
 * refresh): the fetched chat is already its result. 1 and 3 (init checks): the handler's flows
 * already carry the reducer's results. All pass unchanged.
 */
class MappedFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0, 1, 3 -> upstream.collect(collector)
            else -> throw NotImplementedError("MappedFlow kind $kind")
        }
    }
}
