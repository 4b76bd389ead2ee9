package app.livechat.reducer

import app.init.InitViewModel
import app.startup.state.InitializationState
import app.update2.InitScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * The reducer step that a screen's [FlowRunner] runs on each input; [kind] picks the screen:
 * 1 the web screen (BrowserViewModel), 2 the init screen (InitViewModel). The step's side effects
 * go to [effects] as one collection, when there are any; the new state is returned.
 */
class StateReducer(
    private val viewModel: Any?,
    private val effects: MutableSharedFlow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: Any?, action: Any?): Any? = when (kind) {
        1 -> throw NotImplementedError("web reducer")
        else -> {
            val update = (viewModel as InitViewModel).stateUpdater.update(state as InitScreenState, action as InitializationState)
            if (update.sideEffects.isNotEmpty()) {
                (effects as MutableSharedFlow<Any?>).emit(update.sideEffects)
            }
            update.state
        }
    }
}
