/*
 * Builds the InitViewModelFactory from five dependencies: an InitStateUpdater, a
 * DomainSideEffectHandler, an InitUiStateConverter, a NavigationEventBus and analytics. Each
 * dependency is kept behind its own Dagger provider. get() resolves them and funnels them through
 * the static newInstance, the only place the factory constructor is called. create() is a static
 * form of the constructor with the same argument order.
 */
package com.ixravia.bet.ui.main.init;

import dagger.internal.Factory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import analytics2.BetAnalytics;

import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitStateUpdater;
import app.coroutine.InitUiStateConverter;
import app.init.InitViewModelFactory;

import javax.inject.Provider;

public final class InitViewModel_Factory_Factory implements Factory<InitViewModelFactory> {
  private final Provider<InitStateUpdater> stateUpdaterProvider;

  private final Provider<DomainSideEffectHandler> domainSideEffectHandlerProvider;

  private final Provider<InitUiStateConverter> uiStateConverterProvider;

  private final Provider<NavigationEventBus> navigationManagerProvider;

  private final Provider<BetAnalytics> betAnalyticsProvider;

  public InitViewModel_Factory_Factory(Provider<InitStateUpdater> stateUpdaterProvider,
      Provider<DomainSideEffectHandler> domainSideEffectHandlerProvider,
      Provider<InitUiStateConverter> uiStateConverterProvider,
      Provider<NavigationEventBus> navigationManagerProvider,
      Provider<BetAnalytics> betAnalyticsProvider) {
    this.stateUpdaterProvider = stateUpdaterProvider;
    this.domainSideEffectHandlerProvider = domainSideEffectHandlerProvider;
    this.uiStateConverterProvider = uiStateConverterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.betAnalyticsProvider = betAnalyticsProvider;
  }

  @Override
  public InitViewModelFactory get() {
    // Each call reads all five providers once, in field order, and returns a new
    // InitViewModelFactory. Analytics comes last here, unlike the browser factory, where it comes
    // first.
    return newInstance(stateUpdaterProvider.get(), domainSideEffectHandlerProvider.get(), uiStateConverterProvider.get(), navigationManagerProvider.get(), betAnalyticsProvider.get());
  }

  public static InitViewModel_Factory_Factory create(
      Provider<InitStateUpdater> stateUpdaterProvider,
      Provider<DomainSideEffectHandler> domainSideEffectHandlerProvider,
      Provider<InitUiStateConverter> uiStateConverterProvider,
      Provider<NavigationEventBus> navigationManagerProvider,
      Provider<BetAnalytics> betAnalyticsProvider) {
    return new InitViewModel_Factory_Factory(stateUpdaterProvider, domainSideEffectHandlerProvider, uiStateConverterProvider, navigationManagerProvider, betAnalyticsProvider);
  }

  /**
   * Takes already-built instances and bypasses the providers entirely. The five arguments go to
   * the InitViewModelFactory constructor unchanged and in the same order.
   */
  public static InitViewModelFactory newInstance(InitStateUpdater stateUpdater,
      DomainSideEffectHandler domainSideEffectHandler, InitUiStateConverter uiStateConverter,
      NavigationEventBus navigationManager, BetAnalytics betAnalytics) {
    return new InitViewModelFactory(stateUpdater, domainSideEffectHandler, uiStateConverter, navigationManager, betAnalytics);
  }
}
