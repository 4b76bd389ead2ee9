/*
 * Fills the vmFactory field of an EngineerLoginFragment with an EngineerLoginViewModelFactory
 * taken from the stored provider. Each injectMembers call asks the provider again, then hands the
 * write to the static injectVmFactory.
 */
package com.ixravia.bet.ui.engineer.login;

import J5.a_2;

import engineerlogin.EngineerLoginFragment;
import engineerlogin.EngineerLoginViewModelFactory;

import javax.inject.Provider;

public final class EngineerLoginFDF_MembersInjector implements a_2 {
  private final Provider<EngineerLoginViewModelFactory> vmFactoryProvider;

  public EngineerLoginFDF_MembersInjector(Provider<EngineerLoginViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static a_2 create(Provider<EngineerLoginViewModelFactory> vmFactoryProvider) {
    return new EngineerLoginFDF_MembersInjector(vmFactoryProvider);
  }

  public static void injectVmFactory(EngineerLoginFragment instance, EngineerLoginViewModelFactory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  /**
   * Entry point for untyped callers; any object that is not an EngineerLoginFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object obj) {
    injectMembers((EngineerLoginFragment) obj);
  }

  public void injectMembers(EngineerLoginFragment instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
  }
}
