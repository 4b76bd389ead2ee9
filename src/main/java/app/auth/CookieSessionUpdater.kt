/*
 * Copies login details and a country's browser cookie into the stored account. It flushes the
 * WebView cookie store and reads the cookie named for the country. It then merges the params and
 * cookie into the fetched account, saves the result and returns that same updated copy.
 */
package app.auth

import android.webkit.CookieManager
import app.core.UseCase
import app.crypto.BetVault as RemoteApi
import app.error.InvalidParamException
import model.Account2
import web.CookieUtils

class CookieSessionUpdater(
    val repository: RemoteApi
) : UseCase<SessionParams?, Account2>() {

    override suspend fun execute(params: SessionParams?) = updateSession(params)

    /**
     * Stores the session data and the refresh cookie of the given country.
     */
    suspend fun updateSession(params: SessionParams?): Account2 {
        // A null argument throws InvalidParamException before any cookie or account access
        // happens.
        if (params == null) throw InvalidParamException()

        val cookieManager = CookieManager.getInstance()
        cookieManager.flush()

        val cookieStr = CookieUtils.get(cookieManager, params.country.cookieName(null))

        // Keep the stored cookie when the cookie manager has none
        val currentAccount = repository.fetchAccount()
        val updatedAccount = currentAccount.copy(
            country = params.countryKey,
            login = params.login,
            sessionToken = params.sessionToken,
            refreshCookie = cookieStr ?: currentAccount.refreshCookie
        )

        repository.saveAccount(updatedAccount)
        return updatedAccount
    }
}
