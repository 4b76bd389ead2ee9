/*
 * Produces EngineerLoginViewModelFactory instances whose single dependency, BetAnalytics, is drawn
 * from a provider. get() resolves the provider and calls newInstance, so each call returns a new
 * factory. newInstance can also be called directly with a BetAnalytics the caller already holds.
 */
package com.ixravia.bet.ui.engineer.login;

import K5.b_2;

import engineerlogin.EngineerLoginViewModelFactory;

import javax.inject.Provider;

import analytics2.BetAnalytics;

public final class EngineerLoginViewModel_Factory_Factory implements b_2 {
  private final Provider<BetAnalytics> betAnalyticsProvider;

  public EngineerLoginViewModel_Factory_Factory(Provider<BetAnalytics> betAnalyticsProvider) {
    this.betAnalyticsProvider = betAnalyticsProvider;
  }

  public static EngineerLoginViewModel_Factory_Factory create(Provider<BetAnalytics> betAnalyticsProvider) {
    return new EngineerLoginViewModel_Factory_Factory(betAnalyticsProvider);
  }

  public static EngineerLoginViewModelFactory newInstance(BetAnalytics betAnalytics) {
    return new EngineerLoginViewModelFactory(betAnalytics);
  }

  @Override
  public EngineerLoginViewModelFactory get() {
    return newInstance(this.betAnalyticsProvider.get());
  }
}
