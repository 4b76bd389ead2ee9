package com.ixravia.bet.ui.renralio;

import J5.a_2;

import renralio.RenraLioFragment;
import renralio.RenraLioViewModelFactory;

import javax.inject.Provider;

/**
 * Fills a RenraLioFragment's vmFactory field, calling the provider's get() again on every
 * injection.
 */
public final class RenraLioFragment_MembersInjector implements a_2 {
  private final Provider<RenraLioViewModelFactory> vmFactoryProvider;

  public RenraLioFragment_MembersInjector(Provider<RenraLioViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static a_2 create(Provider<RenraLioViewModelFactory> vmFactoryProvider) {
    return new RenraLioFragment_MembersInjector(vmFactoryProvider);
  }

  public static void injectVmFactory(RenraLioFragment instance, RenraLioViewModelFactory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  /**
   * Any object of another type fails here with ClassCastException.
   */
  public void injectMembers(Object obj) {
    injectMembers((RenraLioFragment) obj);
  }

  public void injectMembers(RenraLioFragment instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
  }
}
