package handlers

import app.coroutine.DomainSideEffectHandler
import app.livechat.ChatReducerBridge
import kotlinx.coroutines.flow.MutableSharedFlow
import livechat2.LiveChatState
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A two-value step (a transformLatest or reducer body); [kind] picks it. 4: the live chat's reducer
 * (state, event) -> state, its commands emitted into [first] (ChatReducerBridge). 5: Play's update
 * info turned into the init check's results by the handler ([second]).
 */
class HandlerLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private val chatReducer by lazy { ChatReducerBridge(first as MutableSharedFlow<Any?>) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        4 -> chatReducer.reduce(a as LiveChatState, b)
        5 -> (a as FlowCollector<Any?>).emitAll((second as DomainSideEffectHandler).readPlayUpdate(b as AppUpdateInfo?))
        else -> throw NotImplementedError("HandlerLambda kind $kind")
    }
}
