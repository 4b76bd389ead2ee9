package app.livechat.reducer

import app.event.LoadDataByCountry
import app.event.SavePreferredCountry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * A browser data action's flow body (run by SafeFlow) on the [manager]; [kind] picks the action:
 * 0 SavePreferredCountry, 1 ClearData (the page's logout; emits nothing), 2 LoadDataByCountry,
 * 3 ReloadData (the live chat's user data), 4 RefreshData, for which the manager runs no work.
 */
class SessionSyncer(
    private val manager: SessionManager,
    private val action: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    constructor(manager: SessionManager, continuation: Continuation<*>?, kind: Int) : this(manager, null, continuation, kind)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> collector.emit(manager.savePreferredCountry(action as SavePreferredCountry))
            1 -> manager.clearData()
            2 -> collector.emitAll(manager.loadDataByCountry(action as LoadDataByCountry))
            3 -> collector.emit(manager.liveChatUserData())
        }
    }
}
