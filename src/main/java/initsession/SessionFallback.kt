package initsession

import app.coroutine.handleCheckFailure
import app.startup.state.InitializationState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The retry rule of an init check: count down and retry three times (handleCheckFailure). */
class SessionFallback(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable, attempt: Long): Boolean =
        (collector as FlowCollector<InitializationState>).handleCheckFailure(error, attempt)
}
