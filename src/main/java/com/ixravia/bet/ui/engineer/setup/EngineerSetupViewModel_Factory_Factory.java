/*
 * Dagger factory for EngineerSetupViewModelFactory, built from a BetAnalytics provider and a
 * DynamicFeatureAvailability provider. The constructor stores both providers, and they are only
 * resolved in get(). get() passes both values to newInstance, so it returns a new factory on each
 * call.
 */
package com.ixravia.bet.ui.engineer.setup;

import dagger.internal.Factory;

import app.engineer.setup.EngineerSetupViewModelFactory;

import javax.inject.Provider;

import analytics2.BetAnalytics;

import app.DynamicFeatureAvailability;

public final class EngineerSetupViewModel_Factory_Factory implements Factory {
  private final Provider<BetAnalytics> betAnalyticsProvider;
  private final Provider<DynamicFeatureAvailability> dynamicFeatureAvailabilityProvider;

  public EngineerSetupViewModel_Factory_Factory(Provider<BetAnalytics> betAnalyticsProvider, Provider<DynamicFeatureAvailability> dynamicFeatureAvailabilityProvider) {
    this.betAnalyticsProvider = betAnalyticsProvider;
    this.dynamicFeatureAvailabilityProvider = dynamicFeatureAvailabilityProvider;
  }

  public static EngineerSetupViewModel_Factory_Factory create(Provider<BetAnalytics> betAnalyticsProvider, Provider<DynamicFeatureAvailability> dynamicFeatureAvailabilityProvider) {
    return new EngineerSetupViewModel_Factory_Factory(betAnalyticsProvider, dynamicFeatureAvailabilityProvider);
  }

  /**
   * Argument order matches the EngineerSetupViewModelFactory constructor: analytics first, then
   * feature availability.
   */
  public static EngineerSetupViewModelFactory newInstance(BetAnalytics betAnalytics, DynamicFeatureAvailability dynamicFeatureAvailability) {
    return new EngineerSetupViewModelFactory(betAnalytics, dynamicFeatureAvailability);
  }

  @Override
  public EngineerSetupViewModelFactory get() {
    // Providers are resolved in declaration order; if either one throws, no factory is built.
    return newInstance(this.betAnalyticsProvider.get(), this.dynamicFeatureAvailabilityProvider.get());
  }
}
