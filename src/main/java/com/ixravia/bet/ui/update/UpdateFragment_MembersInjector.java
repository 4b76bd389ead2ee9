/*
 * Sets the vmFactory field of an UpdateFragment. injectMembers reads one UpdateViewModelFactory
 * from its provider per call and passes it to the static injectVmFactory. That method does the
 * direct field assignment and can also be called alone with a ready value.
 */
package com.ixravia.bet.ui.update;

import dagger.MembersInjector;

import app.update.ui.UpdateFragment;
import app.update.ui.UpdateViewModelFactory;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  private final Provider<UpdateViewModelFactory> vmFactoryProvider;

  public UpdateFragment_MembersInjector(Provider<UpdateViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<UpdateViewModelFactory> vmFactoryProvider) {
    return new UpdateFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(UpdateFragment instance, UpdateViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
