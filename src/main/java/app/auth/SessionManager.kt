/*
 * Keeps a user signed in for a country. ensureSession checks the stored token with the server and
 * logs in with the account's credentials when that check fails, then refreshes the saved profile.
 * Login and validation share one retry pattern of up to four calls with 500 ms pauses. A login
 * response's cookies go into the platform cookie store, and the token read back from there is
 * saved with the user id through userStore, which loadUserProfile then reads.
 */
package app.auth

import android.webkit.CookieManager
import api.BetWebApi as AuthApi
import app.crypto.BetVault as RemoteApi
import app.error.HttpErrorException
import app.error.MissingRequestException
import app.error.SdkException
import model.Country
import app.core.UseCase
import web.CookieUtils
import com.ixravia.bet.data.remote.dto.AuthenticateDTO
import com.ixravia.bet.data.remote.dto.UserComponentDataDTO
import com.ixravia.bet.data.remote.dto.requests.AuthenticateRequestDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import retrofit2.Response

class SessionManager(
    private val api: AuthApi,
    private val userStore: RemoteApi
) : UseCase<LoginRequest?, Unit>() {

    /**
     * A null request ends in MissingRequestException thrown from ensureSession.
     */
    override suspend fun execute(params: LoginRequest?) = ensureSession(params)

    suspend fun login(request: LoginRequest) {

        val accountName = request.account.accountName
        val username = request.account.username
        val password = request.account.password

        // All three credentials must be non-blank before any network call; otherwise SdkException
        // is thrown at once.
        if (accountName.isNullOrBlank() || username.isNullOrBlank() || password.isNullOrBlank()) {
            throw SdkException()
        }

        var error: Exception? = null
        var done = false

        // Up to four attempts; once the server has answered, no further attempt is made.
        repeat(4) {
            // Reached only after an earlier pass got a response: a non-200 code or a failure
            // inside applyAuthResponse is rethrown here rather than retried. Errors before any
            // response, such as network failures, leave done false and lead to a 500 ms wait and
            // another call; after the fourth, the last error is thrown.
            if (done) throw error ?: Exception("Login failed")
            try {
                val response = api.service.postAuthenticate(
                    AuthenticateRequestDTO(
                        username = username,
                        password = password,
                        keepLoggedIn = true
                    ),
                    "app",
                    request.country.region
                )
                done = true

                if (response.code() != 200) {
                    throw HttpErrorException()
                }

                applyAuthResponse(request.country, response)
                return
            } catch (e: Exception) {
                error = e
                yield()
            }

            if (!done) {
                delay(500)
            }
            yield()
        }

        throw error ?: Exception("Login failed")
    }

    suspend fun loadUserProfile(country: Country) {
        val account = userStore.getAccount()
        // Without a stored token there is nothing to fetch, so it returns quietly and leaves the
        // account unchanged.
        val token = account.token ?: return
        val cookie = "x-pawa-token=$token;"
        val profile = api.service.getUserData(cookie, country.region)
        val userUuid = profile.user?.userUuid ?: account.userUuid
        // Language falls back from the server preference to the stored one, then to "en"; dark
        // mode is false unless the server reports DARK.
        val language = profile.preferences?.language ?: account.language ?: "en"
        val darkMode = profile.preferences?.themeMode == UserComponentDataDTO.Preferences.ThemeMode.DARK

        userStore.saveAccount(
            account.copy(
                userId = userUuid,
                locale = language,
                darkMode = darkMode
            )
        )
    }

    suspend fun applyAuthResponse(country: Country, response: Response<AuthenticateDTO>) {
        val manager = CookieManager.getInstance()
        val cookies = response.headers().values("Set-Cookie")
        cookies.forEach { cookie ->
            manager.setCookie(country.toUrl(null), cookie)
        }
        // Every Set-Cookie value is stored for the country's URL and flushed before the token is
        // read back from that same URL.
        manager.flush()

        val token = CookieUtils.getToken(manager, country.toUrl(null))
        val account = userStore.getAccount()
        // A missing body or token keeps the previously stored user id or token.
        val userUuid = response.body()?.userUuid ?: account.userUuid

        userStore.saveAccount(
            account.copy(
                userId = userUuid,
                sessionToken = token ?: account.token
            )
        )
    }

    suspend fun ensureSession(request: LoginRequest?) {
        if (request == null) {
            throw MissingRequestException()
        }
        // Any exception from validation, including a blank stored token, counts as an invalid
        // session and leads to a full login instead of failing.
        val valid = runCatching { validateSession(request) }.getOrNull() ?: false
        if (!valid) {
            login(request)
        }
        // Runs on both paths, so the profile is fetched with whatever token is stored by then.
        loadUserProfile(request.country)
    }

    suspend fun validateSession(request: LoginRequest): Boolean {

        val token = request.account.token
        if(token.isNullOrBlank()) {
            throw SdkException()
        }

        var error: Exception? = null
        var done = false

        // Up to four attempts; once the server has answered, no further attempt is made.
        repeat(4) {
            // Same pattern as login: a non-200 answer is thrown on the next pass, and only errors
            // before a response are retried.
            if (done) throw error ?: Exception("Login failed")
            try {
                val response = api.service.getValidate(
                    "x-pawa-token=$token;",
                    request.country.region,
                    "app"
                )
                done = true
                if (response.code() != 200) throw HttpErrorException()
                return true
            } catch (e: Exception) {
                error = e
                yield()
            }
            if (!done) {
                delay(500)
            }
            yield()
        }

        throw error ?: Exception("Login failed")
    }
}
