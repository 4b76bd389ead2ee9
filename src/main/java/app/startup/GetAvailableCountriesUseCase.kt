package app.startup

import analytics.CountryCatalog
import app.core.UseCaseResult
import model.Country

/** The countries of the catalog, in the catalog's order. */
class GetAvailableCountriesUseCase(private val betCountriesConfig: CountryCatalog) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): UseCaseResult<List<Country>> =
        UseCaseResult(betCountriesConfig.countries as List<Country>)
}
