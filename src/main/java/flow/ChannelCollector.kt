/*
 * Turns a suspending block into a Flow: collect wraps the collector in a SafeCollector bound to
 * the caller's context, runs the block with it, and releases the wrapper's intercepted
 * continuation even if the block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public class ChannelCollector(
  private val channel: suspend (FlowCollector<Any?>) -> Unit
) : Flow<Any?>, CancellableFlow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    val scope = SafeCollector(collector, coroutineContext)
    try {
      channel(scope)
    } finally {
      scope.releaseIntercepted()
    }
  }

}
