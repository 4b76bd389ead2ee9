/*
 * Emits the owner's fetch result for the stored count and offset into a flow collector.
 */
package app.connect

import kotlinx.coroutines.flow.FlowCollector

internal class ResultLoader(
    private val owner: SettingsOwner,
    private val count: Int,
    private val offset: Int,
) {
    suspend fun load(collector: FlowCollector<Any?>) =
        collector.emit(owner.fetch(count, offset))
}
