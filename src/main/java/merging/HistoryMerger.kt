package merging

import app.effects.CacheOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * A flatMapMerge step of the chat's domain handler; [kind] picks it. 4 (SUBSCRIBE): a live frame's
 * body as the history record it carries, nothing when it carries none.
 */
class HistoryMerger(
    private val owner: CacheOwner,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {

    override suspend fun invoke(frame: Any?): Flow<Any?> = flow {
        // One bad frame gives nothing and does not end the subscription.
        val record = owner.decode(frame)
        if (record != null) emit(record)
    }
}
