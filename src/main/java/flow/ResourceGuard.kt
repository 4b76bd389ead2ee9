package flow

import app.SetupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import toggleui.ToggleItem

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
            4 -> {
                // ChatStateMapper kind 4's mapping (ChatStateMapper stays out with the chat's kinds):
                // ToggleItem gets the enum ordinal.
                @Suppress("UNCHECKED_CAST")
                val list = (source() as List<Pair<SetupItem, Boolean>>).map { (type, enabled) ->
                    ToggleItem(type.ordinal, enabled)
                }
                collector.emit(list)
            }
            else -> throw NotImplementedError("ResourceGuard kind $kind")
        }
    }
}
