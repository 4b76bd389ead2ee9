/*
 * A suspend lambda used as a flow body: when invoked, it forwards every value of the handler's
 * checkFlag flow to the collector it is given.
 */
package initsession

import app.coroutine.DomainSideEffectHandler
import app.coroutine.checkFlag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** The age gate check's flow body. */
class EndSessionTask(
    private val handler: DomainSideEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(handler.checkFlag())
    }
}
