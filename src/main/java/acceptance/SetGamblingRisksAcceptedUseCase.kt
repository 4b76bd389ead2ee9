package acceptance

import model.Country
import preferences.PrefsHolder

/** Stores that the gambling risks were accepted for [Country]; the flag is kept per country. */
class SetGamblingRisksAcceptedUseCase(private val generalSharedPrefs: PrefsHolder) {

    fun execute(country: Country) {
        generalSharedPrefs.setGamblingRisksAccepted(country)
    }
}
