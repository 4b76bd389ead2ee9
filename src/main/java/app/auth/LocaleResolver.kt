package app.auth

import app.core.UseCase
import app.crypto.BetVault as RemoteApi
import app.error.InvalidParamException
import model.Language

class LocaleResolver(
    val repository: RemoteApi
) : UseCase<String?, Boolean>() {

    override suspend fun execute(params: String?) = resolveLocale(params)

    /**
     * Validates and updates the account locale.
     * Returns true if locale changed.
     */
    suspend fun resolveLocale(langArg: String?): Boolean {
        // A null argument throws; an unrecognised code does not.
        val newLangStr = langArg ?: throw InvalidParamException()

        // 1. Validate against Enum
        val matchedLang = Language.entries.firstOrNull {
            it.code.equals(newLangStr, ignoreCase = true)
        }

        // 2. Fetch current account state
        val account = repository.fetchAccount()
        // Input "EN" stores the enum's code; an unknown code keeps the current locale, or "en" if
        // none.
        val targetLocale = matchedLang?.code ?: account.locale ?: "en"

        // 3. Store the resolved locale
        repository.saveAccount(account.copy(locale = targetLocale))

        // Compares against the locale read before saving; the account is saved even when
        // unchanged.
        return account.locale != targetLocale
    }
}
