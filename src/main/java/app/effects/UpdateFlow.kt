package app.effects

import app.chat.flows.ChatStateMapper
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] mapped for the collector; [kind] picks the mapping. 0 (SUBSCRIBE): each
 * live history record as the chat's result (CacheOwner.liveResult), records that show nothing
 * dropped; 17 (the live-chat view model): each chat state as its screen (ChatStateMapper 17).
 */
class UpdateFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    /** The chat state mapping (kind 17). */
    constructor(upstream: Flow<Any?>) : this(upstream, 17)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 17) return upstream.collect(ChatStateMapper(collector, 17))
        upstream.collect { value ->
            val result = CacheOwner.liveResult(value as MessageHistoryResponseDto)
            if (result != null) collector.emit(result)
        }
    }
}
