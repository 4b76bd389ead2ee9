package app.auth

import android.webkit.CookieManager
import api.BetWebApi as AuthApi
import analytics.CountryCatalog as BetCountriesConfig
import com.google.gson.internal.LinkedTreeMap
import app.core.UseCase
import app.crypto.BetVault as RemoteApi
import kotlinx.coroutines.yield
import model.Account2
import model.Country
import store.MemoryStore
import web.CookieUtils

/**
 * With [mode] 0 this clears the session ([store] is a [RemoteApi], [source] a [BetCountriesConfig]);
 * otherwise it checks the passkey state of a country ([store] is a [MemoryStore], [source] an [AuthApi]).
 */
class PasskeyStateChecker(
    val store: Any,
    val mode: Int,
    val source: Any
) : UseCase<Any?, Any>() {

    /**
     * Mode 0 runs clearCookies and yields Unit; any other mode expects a Country (or null) and
     * yields a Boolean. Wrong store or source types fail at the casts below.
     */
    override suspend fun execute(params: Any?): Any =
        when (mode) {
            0 -> clearCookies()
            else -> isPasskeyEnabled(params as Country?)
        }

    /**
     * Checks if passkeys are enabled for the given brand.
     * Caches the result in memory.
     */
    suspend fun isPasskeyEnabled(brand: Country?): Boolean {
        // A null country returns false and caches nothing.
        val currentBrand = brand ?: return false
        val cacheKey = currentBrand.uniqueValue

        val cache = store as MemoryStore
        // A cached false is returned too. Nothing here removes entries, so a country is fetched at
        // most once per store.
        cache.passkeyStates[cacheKey]?.let { return it }

        val api = source as AuthApi
        val preferencesJson = api.fetchBrandPreferences(currentBrand)

        // Reads brandPreferences.isAppPasskeysEnabled.value. A null response, a missing level or a
        // non-Boolean value gives false.
        val isEnabled = ((preferencesJson?.get("brandPreferences") as? LinkedTreeMap<*, *>)
            ?.get("isAppPasskeysEnabled") as? LinkedTreeMap<*, *>)
            ?.get("value") as? Boolean ?: false

        // A false caused by a failed or empty response is cached as well.
        cache.passkeyStates[cacheKey] = isEnabled
        return isEnabled
    }

    /**
     * Clears authenticated session cookies and local app state.
     */
    suspend fun clearCookies() {
        try {
            val account = store as RemoteApi

            // Cleanup account data and local state
            account.saveAccount(
                account.fetchAccount().copy(
                    country = null,
                    sessionToken = null,
                    userId = null,
                    locale = null,
                    refreshCookie = null
                )
            )

            // Clear browser cookies
            val cookieManager = CookieManager.getInstance()
            (source as BetCountriesConfig).getCountries().forEach { country ->
                CookieUtils.clear(cookieManager, country.cookieName(null))
            }
            // Writes the removals to persistent cookie storage.
            cookieManager.flush()
        } catch (e: Exception) {
            // Reset the stored account if clearing failed
            (store as RemoteApi).saveAccount(Account2())
            // Any failure above replaces the whole stored account with a default Account2.
            yield()
        }
    }
}
