/*
 * Fills the two injectable fields of an InitFragment: its view-model factory and a
 * UserAgentInfoProvider value. injectMembers reads each provider once and hands the values to the
 * static inject methods. Those methods write the fields directly, so they can also be called on
 * their own with ready values.
 */
package com.ixravia.bet.ui.main.init;

import dagger.MembersInjector;

import app.init.InitFragment;
import app.init.InitViewModelFactory;

import javax.inject.Provider;

import useragent.UserAgentInfoProvider;

public final class InitFragment_MembersInjector implements MembersInjector<InitFragment> {
  private final Provider<InitViewModelFactory> vmFactoryProvider;

  private final Provider<UserAgentInfoProvider> userAgentInfoProvider;

  public InitFragment_MembersInjector(Provider<InitViewModelFactory> vmFactoryProvider,
      Provider<UserAgentInfoProvider> userAgentInfoProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.userAgentInfoProvider = userAgentInfoProvider;
  }

  public static MembersInjector<InitFragment> create(
      Provider<InitViewModelFactory> vmFactoryProvider,
      Provider<UserAgentInfoProvider> userAgentInfoProvider) {
    return new InitFragment_MembersInjector(vmFactoryProvider, userAgentInfoProvider);
  }

  @Override
  public void injectMembers(InitFragment instance) {
    // The view-model factory is assigned before the user-agent value. Both are plain assignments,
    // so a repeated injectMembers call overwrites them with fresh provider results.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectUserAgentInfoProvider(instance, userAgentInfoProvider.get());
  }

  public static void injectVmFactory(InitFragment instance, InitViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Despite the name, this stores a UserAgentInfoProvider value, not a Provider.
   */
  public static void injectUserAgentInfoProvider(InitFragment instance,
      UserAgentInfoProvider userAgentInfoProvider) {
    instance.userAgentInfoProvider = userAgentInfoProvider;
  }
}
