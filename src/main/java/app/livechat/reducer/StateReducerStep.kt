package app.livechat.reducer

import app.core.Effect
import app.event.UpdateUserSelectedLanguage
import app.init.InitViewModel
import app.startup.state.InitializationState
import app.update2.InitScreenState
import app.web.event.WebEvent
import app.web.state.WebScreenState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The reducer step a screen's view model runs over its inputs ([FlowRunner]); [kind] picks the
 * screen: 1 the web screen ([webStateStep]), 2 the init screen (InitViewModel's
 * InitStateUpdater). The step's effects go to [effects], as one collection when there are any.
 * 3 (the browser's selected language, a transformLatest body): the value passes unchanged.
 */
class StateReducer(
    val viewModel: Any?,
    val effects: MutableSharedFlow<*>?,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    constructor(continuation: Continuation<*>?, manager: SessionManager, action: UpdateUserSelectedLanguage) :
        this(manager, null, continuation, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: Any?, event: Any?): Any? = when (kind) {
        3 -> (state as FlowCollector<Any?>).emit(event)
        1 -> webStateStep(effects as MutableSharedFlow<Collection<Effect>>)(state as WebScreenState, event as WebEvent)
        else -> {
            val update = (viewModel as InitViewModel).stateUpdater.update(state as InitScreenState, event as InitializationState)
            if (update.sideEffects.isNotEmpty()) {
                (effects as MutableSharedFlow<Any?>).emit(update.sideEffects)
            }
            update.state
        }
    }
}
