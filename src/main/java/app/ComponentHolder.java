/*
 * Wraps a BetConfig reference; ConfigValueProvider creates one for every id outside 0 to 2.
 */
package app;

public final class ComponentHolder {
    public final BetConfig config;

    public ComponentHolder(BetConfig betConfig) {
        this.config = betConfig;
    }
}
