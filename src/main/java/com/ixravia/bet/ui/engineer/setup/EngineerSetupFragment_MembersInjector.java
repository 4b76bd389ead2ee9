/*
 * Dagger members injector that sets the vmFactory field of an EngineerSetupFragment. On each call,
 * injectMembers takes a value from the provider and passes it to the static injectVmFactory.
 * Callers that already hold a factory can call injectVmFactory directly.
 */
package com.ixravia.bet.ui.engineer.setup;

import dagger.MembersInjector;

import app.engineer.setup.EngineerSetupFragment;
import app.engineer.setup.EngineerSetupViewModelFactory;

import javax.inject.Provider;

public final class EngineerSetupFragment_MembersInjector implements MembersInjector {
  private final Provider<EngineerSetupViewModelFactory> vmFactoryProvider;

  public EngineerSetupFragment_MembersInjector(Provider<EngineerSetupViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector create(Provider<EngineerSetupViewModelFactory> vmFactoryProvider) {
    return new EngineerSetupFragment_MembersInjector(vmFactoryProvider);
  }

  public static void injectVmFactory(EngineerSetupFragment instance, EngineerSetupViewModelFactory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  /**
   * Required by the raw MembersInjector interface; the cast throws ClassCastException for any
   * other type.
   */
  public void injectMembers(Object obj) {
    injectMembers((EngineerSetupFragment) obj);
  }

  public void injectMembers(EngineerSetupFragment instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
  }
}
