package lambdas

import app.coroutine.DomainSideEffectHandler
import app.event.SaveUiThemeNode
import app.event.UpdateUserSelectedLanguage
import app.livechat.reducer.SessionManager
import initeffect.RetrySession
import initeffect.SaveSessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * A flow body (run by SafeFlow) for an effect and its handler; [kind] picks it. The browser's
 * SessionManager: 16 saves the selected language, 18 the theme (both emit nothing); 19 StoreData
 * and 20 ApplyData, for which it runs no work. 21: check the country's site; 22: store the
 * preferred country (emits nothing).
 */
class EffectLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            16 -> (first as SessionManager).updateUserSelectedLanguage(second as UpdateUserSelectedLanguage)
            18 -> (first as SessionManager).saveUiThemeNode(second as SaveUiThemeNode)
            19, 20 -> {}
            21 -> collector.emitAll((first as DomainSideEffectHandler).checkAvailability((second as SaveSessionState).country))
            22 -> (first as DomainSideEffectHandler).savePreferredCountry((second as RetrySession).country)
            else -> throw NotImplementedError("EffectLambda kind $kind")
        }
    }
}
