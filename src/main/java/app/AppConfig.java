package app;

/**
 * The app's configuration; settings.load() builds the config values (API base URL, vault and
 * preferences names) once the app component exists.
 */
public final class AppConfig {
    public final Settings settings = new Settings();

    public static final class Settings {
        public final BetConfig load() {
            return BetConfig.Companion.getInstance();
        }
    }
}
