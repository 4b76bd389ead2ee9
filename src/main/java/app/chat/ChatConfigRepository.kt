package app.chat

import api.BetWebApi as AuthApi
import app.core.UseCase
import app.error.InvalidParamException
import app.error.SdkException
import store.MemoryStore
import app.crypto.BetVault as RemoteApi
import preferences.PrefsHolder
import model.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chat-related use case. [mode] selects the operation run by [execute]:
 * 0 loads the third-party domain list, 1 loads the live-chat configuration,
 * any other value registers the stored device token with the backend.
 * Results of modes 0 and 1 are cached in the [MemoryStore].
 */
class ChatConfigRepository private constructor(
    val mode: Int,
    val store: Any,
    val service: AuthApi,
    val dataSource: RemoteApi
) : UseCase<Country?, Any>() {

    constructor(cache: MemoryStore, service: AuthApi, dataSource: RemoteApi, mode: Int) :
        this(mode, cache, service, dataSource)

    constructor(preferences: PrefsHolder, dataSource: RemoteApi, service: AuthApi) :
        this(2, preferences, service, dataSource)

    /**
     * Mode and store type must agree. Modes 0 and 1 cast store to MemoryStore and other modes cast
     * it to PrefsHolder, so a mismatch throws ClassCastException.
     */
    @Throws(SdkException::class)
    override suspend fun execute(params: Country?): Any = when (mode) {
        0 -> loadThirdPartyDomains(params)
        1 -> loadChatConfig(params)
        else -> registerDevice(params)
    }

    /**
     * Returns the third-party domains for [country], cached by country code.
     * Without a session token an empty list is returned.
     */
    suspend fun loadThirdPartyDomains(country: Country?): List<String> {
        if (country == null) throw InvalidParamException()
        // The cache is checked before the session, so a cached list is returned even when there is
        // no session token.
        val cached = (store as MemoryStore).thirdPartyDomains[country.code]
        if (cached != null) return cached
        // The empty fallback is not cached, so the next call retries the request.
        val token = dataSource.fetchSession().token ?: return emptyList()
        val domains = service.webService.getThirdPartyDomainList("x-pawa-token=" + token + ";", country.brand)
        (store as MemoryStore).thirdPartyDomains[country.code] = domains
        return domains
    }

    /**
     * Fetches and caches the live-chat brand-component configuration for [country].
     * The cache key is built from the country code and the session language.
     */
    @Throws(SdkException::class)
    suspend fun loadChatConfig(country: Country?): ChatConfig {
        if (country == null) throw InvalidParamException()
        // The session is read before the cache lookup because its language is part of the key.
        val session = dataSource.fetchSession()
        val language = session.language
        val key = country.code + language
        val cached = (store as MemoryStore).chatConfigs[key]
        if (cached != null) return cached
        // Here a missing token throws, unlike loadThirdPartyDomains, which returns an empty list.
        val token = session.token ?: throw SdkException()

        val dto = service.webService.getBrandComponentData(
            "x-pawa-token=" + token + ";",
            country.brand,
            language ?: "en",
            country.brand
        )
        // Without a webSocketUrl a disabled config with an empty URL is built and cached, so later
        // calls with the same key do not refetch.
        val config = dto.webSocketUrl?.let {
            ChatConfig(
                chatEnabled = dto.enabled ?: false,
                maximumAttachmentSizeInMb = dto.maximumAttachmentSizeInMb ?: 0,
                webSocketUrl = it,
                fileAttachmentEnabled =
                    (dto.enableFileAttachment ?: false)
                        && dto.maximumAttachmentSizeInMb != null,
                avatarUrl = dto.avatarUrl,
                greetingMessage = dto.greeting
            )
        } ?: ChatConfig(
            chatEnabled = false,
            maximumAttachmentSizeInMb = 0,
            webSocketUrl = "",
            fileAttachmentEnabled = false,
            avatarUrl = null,
            greetingMessage = null
        )
        (store as MemoryStore).chatConfigs[key] = config
        return config
    }

    /** Sends the stored device token to the backend when country, token and session token are all present. */
    suspend fun registerDevice(country: Country?) {
        val deviceToken = withContext(Dispatchers.IO) { (store as PrefsHolder).getDeviceToken() }
        val session = dataSource.fetchSession()
        val token = session.token
        // If any of the three values is null, nothing is sent and no error is raised.
        if (country != null && deviceToken != null && token != null) {
            service.registerDevice(country, token, deviceToken, session.language)
        }
    }
}
