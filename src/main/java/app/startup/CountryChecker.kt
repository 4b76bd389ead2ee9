package app.startup

import api.BetWebApi
import app.core.UseCase
import model.Country

/** Whether the country's site answers: a successful response from its URL. */
class CountryChecker(
    val api: BetWebApi
) : UseCase<Country, Boolean>() {

    override suspend fun execute(params: Country): Boolean =
        api.webService.isCountryAvailable(params.url).isSuccessful
}
