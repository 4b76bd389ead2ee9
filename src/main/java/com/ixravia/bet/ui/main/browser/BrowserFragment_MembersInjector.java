/*
 * Sets three fields on a BrowserFragment: its view-model factory, LiveChatAnalyticsApi and
 * UserAgentInfoProvider. injectMembers takes one get() from each provider per call and sets them
 * in that order; the static inject methods let callers set a single field with a value they
 * already hold.
 */
package com.ixravia.bet.ui.main.browser;

import dagger.MembersInjector;

import app.browser.BrowserFragment;
import viewmodel.ViewModelFactory;
import app.analytics.LiveChatAnalyticsApi;

import javax.inject.Provider;

import useragent.UserAgentInfoProvider;

public final class BrowserFragment_MembersInjector implements MembersInjector {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  private final Provider<LiveChatAnalyticsApi> liveChatAnalyticsApiProvider;

  private final Provider<UserAgentInfoProvider> userAgentInfoProvider;

  public BrowserFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider,
      Provider<LiveChatAnalyticsApi> liveChatAnalyticsApiProvider,
      Provider<UserAgentInfoProvider> userAgentInfoProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.liveChatAnalyticsApiProvider = liveChatAnalyticsApiProvider;
    this.userAgentInfoProvider = userAgentInfoProvider;
  }

  public static MembersInjector create(Provider<ViewModelFactory> vmFactoryProvider,
      Provider<LiveChatAnalyticsApi> liveChatAnalyticsApiProvider,
      Provider<UserAgentInfoProvider> userAgentInfoProvider) {
    // Stores the providers without calling them; nothing is resolved until injectMembers.
    return new BrowserFragment_MembersInjector(vmFactoryProvider, liveChatAnalyticsApiProvider, userAgentInfoProvider);
  }

  public static void injectLiveChatAnalyticsApi(BrowserFragment instance,
      LiveChatAnalyticsApi liveChatAnalyticsApi) {
    instance.liveChatAnalyticsApi = liveChatAnalyticsApi;
  }

  public static void injectUserAgentInfoProvider(BrowserFragment instance,
      UserAgentInfoProvider userAgentInfoProvider) {
    instance.userAgentInfoProvider = userAgentInfoProvider;
  }

  public static void injectVmFactory(BrowserFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public void injectMembers(Object instance) {
    // Any object that is not a BrowserFragment fails here with ClassCastException.
    injectMembers((BrowserFragment) instance);
  }

  public void injectMembers(BrowserFragment instance) {
    // Each provider is called once per injection, so a provider that creates objects gives each
    // fragment its own instance.
    injectVmFactory(instance, this.vmFactoryProvider.get());
    injectLiveChatAnalyticsApi(instance, this.liveChatAnalyticsApiProvider.get());
    injectUserAgentInfoProvider(instance, this.userAgentInfoProvider.get());
  }
}
