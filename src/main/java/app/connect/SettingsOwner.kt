package app.connect

import app.chat.events.SettingsLoaded
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.ralvivio.livechat.data.model.request.AgentInfoRequestDto
import com.ralvivio.livechat.data.model.request.MessageHistoryRequestDto
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto
import com.ralvivio.livechat.data.service.ChatRestService
import java.util.concurrent.atomic.AtomicInteger
import repository.ChatApi

/**
 * The live-chat repository on the REST side: the chat service and the user's chat settings. It is
 * the chat repository's api.
 */
class SettingsOwner(
    @JvmField val restService: ChatRestService,
    @JvmField val settings: LiveChatSettingsDataArgs,
) : ChatApi {

    // The refreshes asked and the newest one answered, in asking order.
    private val asked = AtomicInteger()
    private val answered = AtomicInteger()

    /**
     * The chat's settings with the ticket's agent, asked once (the agent is null when none is
     * assigned); null when a newer refresh has already answered, so an older answer never
     * overwrites the newest agent.
     */
    override suspend fun fetchChat(): Any? {
        val request = asked.incrementAndGet()
        val response = restService.getAgentInfo(AgentInfoRequestDto(settings.userUuid, settings.phoneNumber, settings.brandId))
        if (answered.getAndAccumulate(request, ::maxOf) > request) return null
        val agentName = (response.body() as? Map<*, *>)?.get("agentName") as? String
        return SettingsLoaded(settings.settings, agentName, settings.language)
    }

    /**
     * One page of history, newest first; [offset] messages back from the latest (ResultLoader).
     * [count] names the page the caller asked for; the server pages by offset alone.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetch(count: Int, offset: Int): List<MessageHistoryResponseDto> =
        restService.getMessageHistory(MessageHistoryRequestDto(settings.userUuid, settings.phoneNumber, settings.brandId, offset))
}
