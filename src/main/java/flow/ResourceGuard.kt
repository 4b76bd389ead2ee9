package flow

import app.chat.flows.ChatStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow of the value that [source] returns; [kind] picks the mapping. 4: the engineer setup's
 * (SetupItem, on) pairs as ToggleItems (EngineerSetupViewModel, which is [owner]).
 */
class ResourceGuard(
    private val source: () -> Any?,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The engineer setup's (SetupItem, on) pairs go through ChatStateMapper kind 4.
            4 -> ChatStateMapper(collector, 4).emit(source())
            else -> throw NotImplementedError("ResourceGuard kind $kind")
        }
    }
}
