/*
 * A Function0 that computes one BetConfig lazy value, chosen by an integer id fixed at
 * construction; BetConfig creates one instance per lazy field.
 */
package app;

import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider implements Function0 {

    public final int id;

    public final BetConfig config;

    public ConfigValueProvider(BetConfig betConfig, int id) {
        this.id = id;
        this.config = betConfig;
    }

    // Supplies the config value selected by id
    @Override
    public final Object invoke() {
        // Ids 0 to 2 first require flavorConfig, then return a string; id 0 reads a system
        // property with a default. Any other id yields a new ComponentHolder.
        switch (this.id) {
            case 0:
                this.config.requireFlavorConfig();
                return System.getProperty("bet.api.url", "https://api.sportsbook.example/");
            case 1:
                this.config.requireFlavorConfig();
                return "RalvivioValut";
            case 2:
                this.config.requireFlavorConfig();
                return "com.ralvivio.ralvivio.general";
            default:
                return new ComponentHolder(this.config);
        }
    }
}
