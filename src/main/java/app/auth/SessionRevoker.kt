/*
 * Unregisters the saved id with the remote service for the account's current country, using the
 * account's refresh cookie. The saved id itself is left in preferences.
 */
package app.auth

import api.BetWebApi as AuthApi
import analytics.CountryCatalog as BetCountriesConfig
import app.core.UseCase
import app.crypto.BetVault as RemoteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.PrefsHolder

class SessionRevoker(
    val localStorage: PrefsHolder,
    val countriesConfig: BetCountriesConfig,
    val repository: RemoteApi,
    val authApi: AuthApi
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) = revokeSessions()

    suspend fun revokeSessions() {
        val sessionId = withContext(Dispatchers.IO) { localStorage.firebaseId }
        val account = repository.fetchAccount()
        val cookie = account.refreshCookie
        val brand = countriesConfig.getCountries()
            .firstOrNull { it.uniqueValue.equals(account.country, ignoreCase = true) }

        // If the cookie, the country match or the saved id is missing, the call ends quietly with
        // no request.
        if (cookie == null || brand == null || sessionId == null) return

        authApi.unregisterToken(brand, cookie, sessionId)
    }
}
