/*
 * Dagger members injector that sets the flavorConfig field of a BetConfig from a stored Provider.
 * injectMembers calls get() once per call and passes the result to the static injectFlavorConfig,
 * which can also be used on its own to assign a value directly.
 */
package com.ixravia.bet.app_config;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.BetConfig;
import app.FlavorConfig;

public final class BetConfig_MembersInjector implements MembersInjector<BetConfig> {
    private final Provider<FlavorConfig> flavorConfigProvider;

    public BetConfig_MembersInjector(Provider<FlavorConfig> flavorConfigProvider) {
        this.flavorConfigProvider = flavorConfigProvider;
    }

    public static MembersInjector<BetConfig> create(Provider<FlavorConfig> flavorConfigProvider) {
        return new BetConfig_MembersInjector(flavorConfigProvider);
    }

    public static void injectFlavorConfig(BetConfig instance, FlavorConfig flavorConfig) {
        instance.flavorConfig = flavorConfig;
    }

    @Override
    public void injectMembers(BetConfig instance) {
        injectFlavorConfig(instance, this.flavorConfigProvider.get());
    }
}
