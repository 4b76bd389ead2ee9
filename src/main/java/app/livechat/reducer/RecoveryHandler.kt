package app.livechat.reducer

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The catch step of an effect's flow: a failed effect is logged and ends without a result
 * ([kind] 0: browser data actions, 1: init checks; the live chat's, named CatchHandler there, use
 * 0 and 1 for its analytic and domain effects and 2 and 3 in its view model).
 */
class RecoveryHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Log.e("RecoveryHandler", "effect failed (kind $kind)", error)
    }
}
