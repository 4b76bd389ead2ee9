/*
 * Dagger members injector that writes an UnsupportedCountryViewModelFactory into the vmFactory
 * field of an UnsupportedCountryFragment. On each call, injectMembers asks the stored provider for
 * a value and passes it to the static injectVmFactory, which does the field write.
 */
package com.ixravia.bet.ui.country;

import dagger.MembersInjector;

import unsupportedcountry.UnsupportedCountryFragment;
import unsupportedcountry.UnsupportedCountryViewModelFactory;

import javax.inject.Provider;

public final class UnsupportedCountryFragment_MembersInjector implements MembersInjector {
  private final Provider<UnsupportedCountryViewModelFactory> vmFactoryProvider;

  public UnsupportedCountryFragment_MembersInjector(Provider<UnsupportedCountryViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector create(Provider<UnsupportedCountryViewModelFactory> vmFactoryProvider) {
    return new UnsupportedCountryFragment_MembersInjector(vmFactoryProvider);
  }

  public static void injectVmFactory(UnsupportedCountryFragment instance, UnsupportedCountryViewModelFactory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  /**
   * Untyped entry point from the MembersInjector interface; passing anything other than an
   * UnsupportedCountryFragment throws ClassCastException.
   */
  public void injectMembers(Object obj) {
    injectMembers((UnsupportedCountryFragment) obj);
  }

  public void injectMembers(UnsupportedCountryFragment instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
  }
}
