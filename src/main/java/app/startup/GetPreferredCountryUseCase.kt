package app.startup

import app.core.UseCase
import model.Country
import preferences.PrefsHolder

/** The country stored as preferred; fails when none is stored. */
class GetPreferredCountryUseCase(
    val preferences: PrefsHolder
) : UseCase<Unit, Country>() {

    override suspend fun execute(params: Unit): Country = preferences.getPreferredCountry()

    suspend operator fun invoke(): Result<Country> = invoke(Unit)
}
