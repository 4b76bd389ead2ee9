package app.startup

import preferences.PrefsHolder
import model.Country
import app.core.UseCase
import android.content.res.Resources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings use case. [mode] selects the operation run by [execute]:
 * 0 stores the country, 1 loads the country's settings, 2 syncs the settings,
 * 3 reads the night-mode flag, any other value stores the night-mode flag.
 */
class SettingsLoader(
    val preferences: PrefsHolder,
    val mode: Int
) : UseCase<Any?, Any?>() {

    /**
     * params is cast according to mode, so passing the wrong type throws ClassCastException.
     */
    override suspend fun execute(params: Any?): Any? = when (mode) {
        0 -> storeConfig(params as Country?)
        1 -> withContext(Dispatchers.IO) { preferences.loadCountrySettings(params as Country?) }
        2 -> syncSettings()
        // Unlike the other modes, this reads preferences on the caller's dispatcher.
        3 -> invoke()
        else -> storeNightMode(params as Boolean?)
    }

    /** Reads the persisted night-theme flag, otherwise derives it from the system UI mode. */
    operator fun invoke(): Boolean {
        // Presence is checked first so that a stored false overrides a system night mode.
        return if (preferences.prefs.contains("ui_theme_night_mode")) {
            preferences.prefs.getBoolean("ui_theme_night_mode", false)
        } else {
            // For example, uiMode 0x21 masked with 0x30 gives 0x20, which means night.
            Resources.getSystem().configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        }
    }

    /** Persists the night-theme flag; [enabled] must not be null. */
    suspend fun storeNightMode(enabled: Boolean?) {
        // A null value throws IllegalArgumentException before the dispatcher switch.
        val value = requireNotNull(enabled)
        withContext(Dispatchers.IO) {
            preferences.setNightMode(value)
        }
    }

    suspend fun syncSettings() {
        withContext(Dispatchers.IO) {
            preferences.sync()
        }
    }

    /** Persists the selected [country]. */
    suspend fun storeConfig(country: Country?) {
        withContext(Dispatchers.IO) {
            preferences.saveCountry(country)
        }
    }

    private companion object {
        const val UI_MODE_NIGHT_MASK = 0x30
        const val UI_MODE_NIGHT_YES = 0x20
    }
}
