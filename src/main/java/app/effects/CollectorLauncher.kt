/*
 * Turns the numeric second argument into a slot and builds a source flow over the owner's slot
 * source at that slot. It then collects that flow through a RelayCollector that forwards to the
 * caller's collector.
 */
package app.effects

import app.data.SlotBlock
import chat.command.CommandPolicy
import kotlinx.coroutines.flow.FlowCollector
import flow.i0_2

class CollectorLauncher(
    private val owner: TimeoutConfig,
    private val policy: CommandPolicy,
    private val transform: i0_2,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>, error: Any?) {
        // A value such as 2.9 becomes slot 2, because toInt truncates.
        val slot: Int = (error as Number).toInt()
        val source = flow.V_2(SlotBlock(owner.slotSource, slot, 0, null))
        o6.a0.k(state)
        source.collect(RelayCollector(state, policy, transform))
    }
}
