/*
 * Dagger factory that builds an UnsupportedCountryViewModelFactory from five dependencies. The
 * constructor only stores the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider and passes them all to newInstance, so every get() call creates a new
 * factory object. Callers that already hold the five dependencies can call newInstance directly.
 */
package com.ixravia.bet.ui.country;

import app.startup.CountrySelector;

import dagger.internal.Factory;

import unsupportedcountry.UnsupportedCountryViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import javax.inject.Provider;

import analytics2.BetAnalytics;

import analytics.CountryCatalog;
import app.FeatureAvailability;

public final class UnsupportedCountryViewModel_Factory_Factory implements Factory {
  /**
   * These five providers are listed in the same order as the arguments of the
   * UnsupportedCountryViewModelFactory constructor.
   */
  private final Provider<FeatureAvailability> betStaticFeatureAvailabilityProvider;
  private final Provider<CountrySelector> detectCountryUseCaseProvider;
  private final Provider<NavigationEventBus> navigationManagerProvider;
  private final Provider<BetAnalytics> betAnalyticsProvider;
  private final Provider<CountryCatalog> betCountriesConfigProvider;

  public UnsupportedCountryViewModel_Factory_Factory(Provider<FeatureAvailability> betStaticFeatureAvailabilityProvider, Provider<CountrySelector> detectCountryUseCaseProvider, Provider<NavigationEventBus> navigationManagerProvider, Provider<BetAnalytics> betAnalyticsProvider, Provider<CountryCatalog> betCountriesConfigProvider) {
    this.betStaticFeatureAvailabilityProvider = betStaticFeatureAvailabilityProvider;
    this.detectCountryUseCaseProvider = detectCountryUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.betAnalyticsProvider = betAnalyticsProvider;
    this.betCountriesConfigProvider = betCountriesConfigProvider;
  }

  public static UnsupportedCountryViewModel_Factory_Factory create(Provider<FeatureAvailability> betStaticFeatureAvailabilityProvider, Provider<CountrySelector> detectCountryUseCaseProvider, Provider<NavigationEventBus> navigationManagerProvider, Provider<BetAnalytics> betAnalyticsProvider, Provider<CountryCatalog> betCountriesConfigProvider) {
    return new UnsupportedCountryViewModel_Factory_Factory(betStaticFeatureAvailabilityProvider, detectCountryUseCaseProvider, navigationManagerProvider, betAnalyticsProvider, betCountriesConfigProvider);
  }

  /**
   * Argument order must match the UnsupportedCountryViewModelFactory constructor. Parameter names
   * differ from their types (detectCountryUseCase is a CountrySelector, betCountriesConfig is a
   * CountryCatalog), so match by type when changing them.
   */
  public static UnsupportedCountryViewModelFactory newInstance(FeatureAvailability betStaticFeatureAvailability, CountrySelector detectCountryUseCase, NavigationEventBus navigationManager, BetAnalytics betAnalytics, CountryCatalog betCountriesConfig) {
    return new UnsupportedCountryViewModelFactory(betStaticFeatureAvailability, detectCountryUseCase, navigationManager, betAnalytics, betCountriesConfig);
  }

  @Override
  public UnsupportedCountryViewModelFactory get() {
    // Providers are queried left to right, one get() each; a provider that throws stops
    // construction and no factory is returned.
    return newInstance(this.betStaticFeatureAvailabilityProvider.get(), this.detectCountryUseCaseProvider.get(), this.navigationManagerProvider.get(), this.betAnalyticsProvider.get(), this.betCountriesConfigProvider.get());
  }
}
