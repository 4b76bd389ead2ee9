/*
 * Builds the browser screen's ViewModelFactory from four dependencies, each held behind a Dagger
 * provider: analytics, a RouteResolver, a SessionManager and a NavigationEventBus. Callers either
 * use the constructor or the static create(), which takes the same arguments in the same order.
 * Each get() resolves all four providers and passes the values to newInstance, and newInstance
 * alone calls the BrowserViewModelFactory constructor.
 */
package com.ixravia.bet.ui.main.browser.presentation;

import dagger.internal.Factory;

import app.livechat.reducer.RouteResolver;
import app.livechat.reducer.SessionManager;
import app.livechat.reducer.BrowserViewModelFactory;
import viewmodel.ViewModelFactory;

import analytics2.BetAnalytics;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import javax.inject.Provider;

public final class BrowserViewModel_Factory_Factory implements Factory<ViewModelFactory> {
  private final Provider<BetAnalytics> betAnalyticsProvider;

  private final Provider<RouteResolver> stateUpdaterProvider;

  private final Provider<SessionManager> domainSideEffectHandlerProvider;

  private final Provider<NavigationEventBus> navigationManagerProvider;

  public BrowserViewModel_Factory_Factory(Provider<BetAnalytics> betAnalyticsProvider,
      Provider<RouteResolver> stateUpdaterProvider,
      Provider<SessionManager> domainSideEffectHandlerProvider,
      Provider<NavigationEventBus> navigationManagerProvider) {
    this.betAnalyticsProvider = betAnalyticsProvider;
    this.stateUpdaterProvider = stateUpdaterProvider;
    this.domainSideEffectHandlerProvider = domainSideEffectHandlerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Providers are read once each, left to right, in newInstance's parameter order. Every call
    // returns a new BrowserViewModelFactory, and whether its dependencies are shared depends on
    // each provider.
    return newInstance(betAnalyticsProvider.get(), stateUpdaterProvider.get(), domainSideEffectHandlerProvider.get(), navigationManagerProvider.get());
  }

  public static BrowserViewModel_Factory_Factory create(
      Provider<BetAnalytics> betAnalyticsProvider, Provider<RouteResolver> stateUpdaterProvider,
      Provider<SessionManager> domainSideEffectHandlerProvider,
      Provider<NavigationEventBus> navigationManagerProvider) {
    return new BrowserViewModel_Factory_Factory(betAnalyticsProvider, stateUpdaterProvider, domainSideEffectHandlerProvider, navigationManagerProvider);
  }

  /**
   * Takes ready instances and skips the providers, passing them straight to the
   * BrowserViewModelFactory constructor in the same order. The result is returned as the
   * ViewModelFactory supertype.
   */
  public static ViewModelFactory newInstance(BetAnalytics betAnalytics, RouteResolver stateUpdater,
      SessionManager domainSideEffectHandler, NavigationEventBus navigationManager) {
    return new BrowserViewModelFactory(betAnalytics, stateUpdater, domainSideEffectHandler, navigationManager);
  }
}
