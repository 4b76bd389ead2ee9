/*
 * Keeps the id saved in preferences in step with a new one. It reads the saved id and returns
 * early when the new id is unchanged, and it clears the saved id when the new one is null.
 * Otherwise it uses the fetched account's country and refresh cookie to unregister the old id and
 * register the new one.
 */
package app.auth

import api.BetWebApi as AuthApi
import analytics.CountryCatalog as BetCountriesConfig
import app.core.UseCase
import app.crypto.BetVault as RemoteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.PrefsHolder

class AccountSyncer(
    val localStorage: PrefsHolder,
    val countriesConfig: BetCountriesConfig,
    val repository: RemoteApi,
    val authApi: AuthApi
) : UseCase<String?, Unit>() {

    override suspend fun execute(params: String?) = syncAccount(params)

    suspend fun syncAccount(sessionId: String?) {
        val oldId = withContext(Dispatchers.IO) { localStorage.firebaseId }

        // Equal ids, including both null, end the call with no account fetch or remote request.
        if (sessionId == oldId) return
        if (sessionId == null) {
            withContext(Dispatchers.IO) { localStorage.firebaseId = null }
            return
        }

        val account = repository.fetchAccount()
        val cookie = account.refreshCookie
        // The country is matched case-insensitively on uniqueValue. When nothing matches, brand is
        // null and both remote calls are skipped.
        val brand = countriesConfig.getCountries()
            .firstOrNull { it.uniqueValue.equals(account.country, ignoreCase = true) }

        // The old id is unregistered only when brand, old id and cookie all exist.
        if (brand != null && oldId != null && cookie != null) {
            authApi.unregisterToken(brand, cookie, oldId)
        }

        // Saved even when no brand or cookie allows the registration below.
        withContext(Dispatchers.IO) { localStorage.firebaseId = sessionId }

        if (cookie != null && brand != null) {
            authApi.registerToken(brand, cookie, sessionId, account.locale)
        }
    }
}
