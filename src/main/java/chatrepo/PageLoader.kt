package chatrepo

import app.connect.ResultLoader
import app.connect.SettingsOwner
import kotlinx.coroutines.flow.FlowCollector
import repository.ChatRepository
import kotlin.coroutines.Continuation

/** A flow body: one page of the chat's history ([page], [skip] messages back), from its api. */
class PageLoader(
    private val repository: ChatRepository,
    private val page: Int,
    private val skip: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        ResultLoader(repository.api as SettingsOwner, page, skip).load(collector)
    }
}
