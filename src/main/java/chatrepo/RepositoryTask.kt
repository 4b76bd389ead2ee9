package chatrepo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import repository.ChatRepository
import kotlin.coroutines.Continuation

/**
 * A flow body on the chat repository; [kind] picks it. 0 (SUBSCRIBE): every message of the live
 * chat, for as long as it is observed. 1 (ChatRefreshCommand): the chat fetched once.
 */
class RepositoryTask(
    private val repository: ChatRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> collector.emitAll(repository.observeChat())
            // A stale refresh answers null and gives nothing.
            else -> repository.api.fetchChat()?.let { collector.emit(it) }
        }
    }
}
