/*
 * Picks by caseIndex what the given collector receives. Indexes 0 to 2 only hand that collector to
 * o6.a0.k. Index 3 chooses an event flow from the session's busy flag. Index 4, and every index
 * above it, emits a status flow whose upstream runs on Dispatchers.IO.
 */
package app.effects

import app.blocks.StartBlock
import app.chat.events.BusyEvent
import app.chat.events.IdleEvent
import app.session.SessionState
import app.status.PrimaryStatus
import app.status.SecondaryStatus
import app.values.ValueFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class FlowTransformer(
    private val caseIndex: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>, error: Any?) {
        when (caseIndex) {
            0 -> o6.a0.k(state)
            1 -> o6.a0.k(state)
            2 -> o6.a0.k(state)
            3 -> {
                // At index 3 the second argument must be a SessionState, and any other type throws
                // ClassCastException.
                val cmd = (error as SessionState).busy

                // When busy, the BusyEvent flow and a flow built from a StartBlock and the
                // IdleEvent flow are passed together to o6.a0.s. Otherwise only the IdleEvent flow
                // is used.
                val next: Flow<Any?> = when {
                    cmd -> {
                        val busy = ValueFlow(8, BusyEvent)
                        val idle = ValueFlow(8, IdleEvent)
                        val start = StartBlock(2, null, 1)
                        o6.a0.s(busy, flow.G_2(1, start, idle))
                    }
                    else -> ValueFlow(8, IdleEvent)
                }
                // emitAll suspends until the chosen flow completes, so this case ends only when
                // that flow does.
                state.emitAll(next)
            }
            4 -> {
                val status = ValueFlow(8, PrimaryStatus)
                val start = StartBlock(2, null, 2)
                // flowOn moves the upstream built from the StartBlock and status flow onto
                // Dispatchers.IO, while emission to the collector keeps the caller's context.
                state.emitAll(o6.t_2(start, status).flowOn(Dispatchers.IO))
            }
            else -> {
                val status = ValueFlow(8, SecondaryStatus)
                val start = StartBlock(2, null, 3)
                state.emitAll(o6.t_2(start, status).flowOn(Dispatchers.IO))
            }
        }
    }
}
