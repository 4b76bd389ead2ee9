/*
 * Dagger members injector that fills three fields of a BaseApp: the resource-release use case, the
 * analytics object and the general preferences holder. The constructor or create stores one
 * Provider per field. injectMembers then asks each provider for a value and writes it through the
 * matching static inject method. The static methods can also be called on their own to set one
 * field without a provider.
 */
package com.ixravia.bet.app_config;

import dagger.MembersInjector;

import analytics2.BetAnalytics;

import app.BaseApp;

import javax.inject.Provider;

import preferences.PrefsHolder;

import usecase.ReleaseResourcesUseCase;

public final class BaseRalvivioApp_MembersInjector implements MembersInjector<BaseApp> {
    private final Provider<ReleaseResourcesUseCase> releaseResourcesUseCaseProvider;
    private final Provider<BetAnalytics> betAnalyticsProvider;
    private final Provider<PrefsHolder> generalSharedPrefsProvider;

    public BaseRalvivioApp_MembersInjector(Provider<ReleaseResourcesUseCase> releaseResourcesUseCaseProvider, Provider<BetAnalytics> betAnalyticsProvider, Provider<PrefsHolder> generalSharedPrefsProvider) {
        this.releaseResourcesUseCaseProvider = releaseResourcesUseCaseProvider;
        this.betAnalyticsProvider = betAnalyticsProvider;
        this.generalSharedPrefsProvider = generalSharedPrefsProvider;
    }

    public static MembersInjector<BaseApp> create(Provider<ReleaseResourcesUseCase> releaseResourcesUseCaseProvider, Provider<BetAnalytics> betAnalyticsProvider, Provider<PrefsHolder> generalSharedPrefsProvider) {
        return new BaseRalvivioApp_MembersInjector(releaseResourcesUseCaseProvider, betAnalyticsProvider, generalSharedPrefsProvider);
    }

    public static void injectReleaseResourcesUseCase(BaseApp instance, ReleaseResourcesUseCase releaseResourcesUseCase) {
        instance.releaseResourcesUseCase = releaseResourcesUseCase;
    }

    public static void injectBetAnalytics(BaseApp instance, BetAnalytics betAnalytics) {
        instance.betAnalytics = betAnalytics;
    }

    public static void injectGeneralSharedPrefs(BaseApp instance, PrefsHolder generalSharedPrefs) {
        instance.generalSharedPrefs = generalSharedPrefs;
    }

    @Override
    public void injectMembers(BaseApp instance) {
        // Providers are queried in this fixed order, with one get() per field on each call, so a
        // provider that builds a new object each time yields fresh instances on every injection.
        injectReleaseResourcesUseCase(instance, this.releaseResourcesUseCaseProvider.get());
        injectBetAnalytics(instance, this.betAnalyticsProvider.get());
        injectGeneralSharedPrefs(instance, this.generalSharedPrefsProvider.get());
    }
}
