package com.ixravia.bet.app_config;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.AppComponent;
import app.FlavorConfig;

/**
 * Sets AppComponent.flavorConfig from the provider on each injectMembers call.
 */
public final class BetConfig_MembersInjector implements MembersInjector<AppComponent> {
    private final Provider<FlavorConfig> flavorConfigProvider;

    public BetConfig_MembersInjector(Provider<FlavorConfig> flavorConfigProvider) {
        this.flavorConfigProvider = flavorConfigProvider;
    }

    public static MembersInjector<AppComponent> create(Provider<FlavorConfig> flavorConfigProvider) {
        return new BetConfig_MembersInjector(flavorConfigProvider);
    }

    /**
     * Writes the field directly, so no provider is needed.
     */
    public static void injectFlavorConfig(AppComponent instance, FlavorConfig flavorConfig) {
        instance.flavorConfig = flavorConfig;
    }

    @Override
    public void injectMembers(AppComponent instance) {
        injectFlavorConfig(instance, this.flavorConfigProvider.get());
    }
}
