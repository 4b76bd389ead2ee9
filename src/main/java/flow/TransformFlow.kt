package flow

import kotlinx.coroutines.flow.FlowCollector

// kind 0 emits the transformed value; any other kind runs the transform and emits the original value
public class TransformFlow(
  private val upstream: FlowCollector<Any?>,
  private val transform: suspend (Any?) -> Any?,
  private val kind: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> return upstream.emit(transform(value))
      else -> {
        // The result is discarded, but the value is passed on only after the transform finishes.
        transform(value)
        upstream.emit(value)
      }
    }
  }

}
