/*
 * Emits one value chosen by caseIndex. Indexes 0 to 3 each emit a single fixed object, and any
 * other index waits ten seconds before emitting Unit.
 */
package app.effects

import app.chat.events.Idle
import app.state.DefaultState
import chat.command.LiveChatAnalyticEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds

class FlowEmitter(
    private val caseIndex: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The arity and continuation arguments are dropped, and only caseIndex is kept.
     */
    constructor(arity: Int, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(state: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> state.emit(LiveChatAnalyticEffect)
            1 -> state.emit(Idle.INSTANCE)
            2 -> state.emit(Unit)
            3 -> state.emit(DefaultState)
            else -> {
                // For example, caseIndex 7 suspends here for ten seconds. If the collection is
                // cancelled during the wait, Unit is never emitted.
                delay(10.seconds)
                state.emit(Unit)
            }
        }
    }
}
