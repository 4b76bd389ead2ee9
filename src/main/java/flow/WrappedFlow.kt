package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its failures handed to [action] (kotlinx's catch operator, which Java cannot
 * call by its name).
 */
class WrappedFlow(
    upstream: Flow<Any?>,
    action: suspend (FlowCollector<Any?>, Throwable) -> Unit,
) : Flow<Any?> by upstream.catch(action)
