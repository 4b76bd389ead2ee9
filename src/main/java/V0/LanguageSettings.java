package V0;

import model.Language;

/**
 * Holds the default language code, set when the country catalog is built.
 */
public final class LanguageSettings {
    public static volatile String languageCode;

    public static void saveLanguageCode(Language language) {
        languageCode = language.getCode();
    }
}
