package app.effects

import kotlin.coroutines.Continuation

class StateEmitter(
    private val source: CacheOwner,
    private val caseIndex: Int,
) : suspend (Any?) -> Unit {
    /** The shape its callers build: (owner, continuation, index). */
    constructor(source: CacheOwner, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, caseIndex: Int) : this(source, caseIndex)

    override suspend fun invoke(state: Any?) {
        when (caseIndex) {
            0 -> {
                // The view model is cleared: the chat disconnects (this ran the owner's updates
                // through SourceBlock 3, which no source has).
                source.active.emit(false)
            }
            // Any index other than 0 and 1 marks the source inactive.
            1 -> source.active.emit(true)
            else -> source.active.emit(false)
        }
    }
}
