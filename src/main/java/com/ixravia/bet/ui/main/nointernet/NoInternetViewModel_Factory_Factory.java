/*
 * Produces a NoInternetViewModelFactory from a ConnectionChecker and a NavigationEventBus, each
 * held behind a Dagger provider. get() resolves both and routes them through newInstance, the one
 * place the factory is constructed. create() mirrors the constructor.
 */
package com.ixravia.bet.ui.main.nointernet;

import dagger.internal.Factory;

import app.nointernet.NoInternetViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import javax.inject.Provider;

import connectivity.ConnectionChecker;

public final class NoInternetViewModel_Factory_Factory implements Factory<NoInternetViewModelFactory> {
  private final Provider<ConnectionChecker> connectionCheckerProvider;

  private final Provider<NavigationEventBus> navigationManagerProvider;

  public NoInternetViewModel_Factory_Factory(
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<NavigationEventBus> navigationManagerProvider) {
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public NoInternetViewModelFactory get() {
    // The checker is read before the navigation bus, matching newInstance's parameter order, and
    // each call yields a new factory object.
    return newInstance(connectionCheckerProvider.get(), navigationManagerProvider.get());
  }

  public static NoInternetViewModel_Factory_Factory create(
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<NavigationEventBus> navigationManagerProvider) {
    return new NoInternetViewModel_Factory_Factory(connectionCheckerProvider, navigationManagerProvider);
  }

  /**
   * Takes ready instances, bypassing the providers.
   */
  public static NoInternetViewModelFactory newInstance(ConnectionChecker connectionChecker,
      NavigationEventBus navigationManager) {
    return new NoInternetViewModelFactory(connectionChecker, navigationManager);
  }
}
