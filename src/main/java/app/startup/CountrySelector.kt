package app.startup

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import analytics.CountryCatalog
import model.Country
import app.core.UseCase

/**
 * Picks the country whose code matches the SIM country ISO, or the network
 * country ISO when the SIM reports none.
 */
class CountrySelector(
    val application: Application,
    val regions: CountryCatalog
) : UseCase<Unit, Country>() {

    /**
     * Selects the active country. Throws [NoSuchElementException] if no catalog entry matches.
     */
    override suspend fun execute(params: Unit): Country {
        val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = tm.simCountryIso.ifEmpty { tm.networkCountryIso }
        // first throws NoSuchElementException when nothing matches. Case is ignored, so an ISO of
        // "ng" matches code "NG".
        return regions.countries.first { country: Country -> country.code.equals(iso, ignoreCase = true) }
    }
}
