package app.startup

import api.BetWebApi
import app.core.UseCase
import com.google.gson.stream.MalformedJsonException
import model.Country

/** Whether the country's site answers: a successful response from its URL. */
class CountryChecker(
    val api: BetWebApi
) : UseCase<Country, Boolean>() {

    override suspend fun execute(params: Country): Boolean = try {
        api.webService.isCountryAvailable(params.url).isSuccessful
    } catch (e: MalformedJsonException) {
        // Retrofit decodes (as JSON) only a successful answer's body: a site page that is not
        // JSON still means the site answered
        true
    }
}
