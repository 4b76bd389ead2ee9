package lambdas

import app.coroutine.DomainSideEffectHandler
import initeffect.RetrySession
import initeffect.SaveSessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * A flow body (run by SafeFlow) for an effect and its handler; [kind] picks it. 21: check the
 * country's site; 22: store the preferred country (emits nothing).
 */
class EffectLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            21 -> collector.emitAll((first as DomainSideEffectHandler).checkAvailability((second as SaveSessionState).country))
            22 -> (first as DomainSideEffectHandler).savePreferredCountry((second as RetrySession).country)
            else -> throw NotImplementedError("EffectLambda kind $kind")
        }
    }
}
