package app.effects

import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] mapped for the collector; [kind] picks the mapping. 0 (SUBSCRIBE): each
 * live history record as the chat's result (CacheOwner.liveResult), records that show nothing
 * dropped.
 */
class UpdateFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val result = CacheOwner.liveResult(value as MessageHistoryResponseDto)
            if (result != null) collector.emit(result)
        }
    }
}
