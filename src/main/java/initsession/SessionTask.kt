package initsession

import app.coroutine.DomainSideEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** An init check's flow body; [kind] 0: detect the country, 1: the API's update check. */
class SessionTask(
    private val handler: DomainSideEffectHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(if (kind == 0) handler.detectCountry() else handler.checkUpdate())
    }
}
