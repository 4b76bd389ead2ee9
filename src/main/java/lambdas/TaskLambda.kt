package lambdas

import initeffect.SessionStarted
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A flow body (run by SafeFlow); [kind] picks it. 22: the Play update info of a started init
 * session.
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
            22 -> collector.emit((first as SessionStarted).appUpdateInfo)
            else -> throw NotImplementedError("TaskLambda kind $kind")
        }
    }
}
