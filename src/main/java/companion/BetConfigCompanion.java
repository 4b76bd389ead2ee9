package companion;

import app.BetConfig;

/**
 * Companion of BetConfig: builds the one instance on first use.
 */
public final class BetConfigCompanion {
    public final synchronized BetConfig getInstance() {
        BetConfig betConfig = BetConfig.instance;
        if (betConfig == null) {
            betConfig = new BetConfig();
            BetConfig.instance = betConfig;
        }
        return betConfig;
    }
}
