package app.effects

import app.collectors.SourceBlock

class StateEmitter(
    private val source: TimeoutConfig,
    private val caseIndex: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        when (caseIndex) {
            0 -> {
                val block = SourceBlock(source.updates, null, 3)
                o6.a0.g(o6.a0.u(flow.V_2(block), FlowTransformer(caseIndex = 2)))
            }
            // Any index other than 0 and 1 marks the source inactive.
            1 -> source.active.emit(true)
            else -> source.active.emit(false)
        }
    }
}
