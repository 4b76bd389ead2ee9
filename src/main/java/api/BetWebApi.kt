package api

import android.net.Uri
import com.ixravia.bet.data.remote.BetWebService
import com.ixravia.bet.data.remote.dto.requests.RegisterFBTokenRequestDTO
import model.Country
import retrofit2.Response

/** The betting API: the Retrofit [webService] and the device-token calls made through it. */
class BetWebApi(val webService: BetWebService) {

    // The name the session code gives webService
    val service: BetWebService get() = webService

    /** Removes [fbToken] from the account that [cookie] signs in. */
    suspend fun unregisterToken(country: Country, cookie: String, fbToken: String): Response<Unit> =
        webService.unregisterFBToken(cookie, country.uniqueValue, fbToken)

    /** Registers [fbToken] for the account that [cookie] signs in. */
    suspend fun registerToken(country: Country, cookie: String, fbToken: String, language: String?): Response<Unit> =
        webService.registerFBToken(cookie, country.uniqueValue, RegisterFBTokenRequestDTO(fbToken, FIREBASE_PROJECT, language))

    /** Registers [deviceToken] for the session [token]. */
    suspend fun registerDevice(country: Country, token: String, deviceToken: String, language: String?): Response<Unit> =
        registerToken(country, "x-pawa-token=$token;", deviceToken, language)

    /** The brand preferences of [country] from the CMS, filtered by the site's host; null on failure. */
    suspend fun fetchBrandPreferences(country: Country): Map<String, Any?>? =
        runCatching { webService.getStrapiData(BRAND_PREFERENCES, Uri.parse(country.url).host, null) }.getOrNull()

    private companion object {
        const val BRAND_PREFERENCES = "api/brand-preferences"
        const val FIREBASE_PROJECT = "ralvivio"
    }
}
