/*
 * Builds MainViewModelFactory instances from six providers. get() calls each provider once, in
 * constructor order, and passes the results to newInstance, so every get() yields a new
 * MainViewModelFactory, though the values inside it may be shared if a provider returns one
 * instance each time. create wraps the providers without resolving any of them; newInstance takes
 * ready values and skips the providers.
 */
package com.ixravia.bet.ui.main;

import dagger.internal.Factory;

import analytics2.BetAnalytics;

import analytics.CountryCatalog;
import app.startup.GetPreferredCountryUseCase;
import app.startup.PrefetchTask;
import app.ui.main.MainViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import javax.inject.Provider;

import connectivity.ConnectionChecker;

public final class MainViewModel_Factory_Factory implements Factory {
  private final Provider<BetAnalytics> betAnalyticsProvider;

  private final Provider<CountryCatalog> betCountriesProvider;

  private final Provider<ConnectionChecker> connectionCheckerProvider;

  private final Provider<GetPreferredCountryUseCase> getPreferredCountryUseCaseProvider;

  private final Provider<NavigationEventBus> navigationManagerProvider;

  private final Provider<PrefetchTask> loadCountriesUseCaseProvider;

  public MainViewModel_Factory_Factory(Provider<BetAnalytics> betAnalyticsProvider,
      Provider<CountryCatalog> betCountriesProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<GetPreferredCountryUseCase> getPreferredCountryUseCaseProvider,
      Provider<NavigationEventBus> navigationManagerProvider,
      Provider<PrefetchTask> loadCountriesUseCaseProvider) {
    this.betAnalyticsProvider = betAnalyticsProvider;
    this.betCountriesProvider = betCountriesProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.getPreferredCountryUseCaseProvider = getPreferredCountryUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.loadCountriesUseCaseProvider = loadCountriesUseCaseProvider;
  }

  public static MainViewModel_Factory_Factory create(Provider<BetAnalytics> betAnalyticsProvider,
      Provider<CountryCatalog> betCountriesProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<GetPreferredCountryUseCase> getPreferredCountryUseCaseProvider,
      Provider<NavigationEventBus> navigationManagerProvider,
      Provider<PrefetchTask> loadCountriesUseCaseProvider) {
    // No provider is called here; resolution waits until get().
    return new MainViewModel_Factory_Factory(betAnalyticsProvider, betCountriesProvider, connectionCheckerProvider, getPreferredCountryUseCaseProvider, navigationManagerProvider, loadCountriesUseCaseProvider);
  }

  public static MainViewModelFactory newInstance(BetAnalytics betAnalytics,
      CountryCatalog betCountries, ConnectionChecker connectionChecker,
      GetPreferredCountryUseCase getPreferredCountryUseCase, NavigationEventBus navigationManager,
      PrefetchTask loadCountriesUseCase) {
    // The argument order must match MainViewModelFactory's constructor: analytics, country
    // catalog, connection checker, preferred-country use case, navigation bus, then PrefetchTask.
    return new MainViewModelFactory(betAnalytics, betCountries, connectionChecker, getPreferredCountryUseCase, navigationManager, loadCountriesUseCase);
  }

  @Override
  public MainViewModelFactory get() {
    // Providers are resolved left to right on every call, so a provider that creates objects
    // yields fresh ones each time.
    return newInstance(betAnalyticsProvider.get(), betCountriesProvider.get(), connectionCheckerProvider.get(), getPreferredCountryUseCaseProvider.get(), navigationManagerProvider.get(), loadCountriesUseCaseProvider.get());
  }
}
