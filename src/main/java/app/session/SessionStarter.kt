/*
 * Serves as a suspending flow body: invoke pipes every value of the handler's prefetch flow into
 * the given collector, and the continuation argument is kept in no field.
 */
package app.session

import app.coroutine.DomainSideEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** An init step's flow body; [kind] 2: prefetch of the countries. */
class SessionStarter(
    private val handler: DomainSideEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Any kind other than 2 throws NotImplementedError when invoked, so callers must pass 2.
        when (kind) {
            2 -> collector.emitAll(handler.runPrefetch())
            else -> throw NotImplementedError("SessionStarter kind $kind")
        }
    }
}
