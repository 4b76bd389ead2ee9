package language

import analytics.CountryCatalog
import android.content.Context
import app.core.UseCaseResult
import model.Language
import preferences.PrefsHolder
import V0.LanguageSettings

/** The language the app shows texts in: the stored language code's [Language], if any. */
class GetSelectedLanguageUseCase(
    private val generalSharedPrefs: PrefsHolder,
    private val betCountriesConfig: CountryCatalog,
    private val context: Context
) {

    fun execute(): UseCaseResult<Language> =
        UseCaseResult(Language.values().firstOrNull { it.code == LanguageSettings.languageCode })
}
