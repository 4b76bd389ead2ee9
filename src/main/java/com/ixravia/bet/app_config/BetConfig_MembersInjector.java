package com.ixravia.bet.app_config;

import J5.a_2;

import javax.inject.Provider;

import app.AppComponent;
import app.FlavorConfig;

/**
 * Sets AppComponent.flavorConfig from the provider on each injectMembers call.
 */
public final class BetConfig_MembersInjector implements a_2<AppComponent> {
    private final Provider<FlavorConfig> flavorConfigProvider;

    public BetConfig_MembersInjector(Provider<FlavorConfig> flavorConfigProvider) {
        this.flavorConfigProvider = flavorConfigProvider;
    }

    public static a_2<AppComponent> create(Provider<FlavorConfig> flavorConfigProvider) {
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
