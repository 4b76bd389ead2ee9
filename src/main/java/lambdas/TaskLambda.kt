package lambdas

import app.effects.AnalyticEffectHandler
import app.event.UserStateChanged
import app.livechat.reducer.SessionManager
import initeffect.ReadPlayUpdateInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A flow body (run by SafeFlow); [kind] picks it. 11: the live chat's analytic effect, logged by
 * its handler (emits nothing). 20: the browser's UserStateChanged: its SessionManager logs in
 * and emits the data as logged in. 22: the Play update info of a started init session.
 */
class TaskLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    constructor(first: Any?, continuation: Continuation<*>?, kind: Int) : this(first, null, continuation, kind)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            11 -> (first as AnalyticEffectHandler).logChatOpened()
            20 -> collector.emit((first as SessionManager).userStateChanged(second as UserStateChanged))
            22 -> collector.emit((first as ReadPlayUpdateInfo).appUpdateInfo)
            else -> throw NotImplementedError("TaskLambda kind $kind")
        }
    }
}
