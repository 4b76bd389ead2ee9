@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Stores the first value matching the predicate and aborts the collection
public class FirstMatchFlow(
  private val predicate: suspend (Any?) -> Boolean,
  private val state: Ref.ObjectRef<Any?>,
  private val kind: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (predicate(value)) {
      state.element = value
      // Passing this as owner lets the catching operator tell this abort apart from one thrown by
      // another collector.
      throw AbortFlowException(this)
    }
  }

}
