/*
 * Sets the single vmFactory field of a NoInternetFragment. On each call, injectMembers pulls one
 * NoInternetViewModelFactory from its provider and passes it to the static injectVmFactory. That
 * method does the plain field write and can be used directly with a ready value.
 */
package com.ixravia.bet.ui.main.nointernet;

import dagger.MembersInjector;

import app.nointernet.NoInternetFragment;
import app.nointernet.NoInternetViewModelFactory;

import javax.inject.Provider;

public final class NoInternetFragment_MembersInjector implements MembersInjector<NoInternetFragment> {
  private final Provider<NoInternetViewModelFactory> vmFactoryProvider;

  public NoInternetFragment_MembersInjector(
      Provider<NoInternetViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NoInternetFragment> create(
      Provider<NoInternetViewModelFactory> vmFactoryProvider) {
    return new NoInternetFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(NoInternetFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NoInternetFragment instance,
      NoInternetViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
