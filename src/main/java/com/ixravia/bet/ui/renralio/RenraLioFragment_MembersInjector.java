/*
 * Dagger members injector for RenraLioFragment. create wraps a provider, and injectMembers(Object)
 * casts its argument and forwards it to the typed overload. The typed overload takes a value from
 * the provider and hands it to the static injectVmFactory, which does the field write.
 */
package com.ixravia.bet.ui.renralio;

import dagger.MembersInjector;

import renralio.RenraLioFragment;
import renralio.RenraLioViewModelFactory;

import javax.inject.Provider;

/**
 * Fills a RenraLioFragment's vmFactory field, calling the provider's get() again on every
 * injection.
 */
public final class RenraLioFragment_MembersInjector implements MembersInjector {
  private final Provider<RenraLioViewModelFactory> vmFactoryProvider;

  public RenraLioFragment_MembersInjector(Provider<RenraLioViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector create(Provider<RenraLioViewModelFactory> vmFactoryProvider) {
    return new RenraLioFragment_MembersInjector(vmFactoryProvider);
  }

  /**
   * Public and static, so a factory obtained elsewhere can be written into the fragment without an
   * injector instance.
   */
  public static void injectVmFactory(RenraLioFragment instance, RenraLioViewModelFactory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  public void injectMembers(Object obj) {
    injectMembers((RenraLioFragment) obj);
  }

  public void injectMembers(RenraLioFragment instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
  }
}
