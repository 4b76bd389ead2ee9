/*
 * Sets MainActivity's vmFactory and fragmentProvider fields. MainActivity.onCreate calls the
 * static inject methods directly with values from AppComponent; injectMembers instead takes a
 * fresh get() from each provider and sets the factory first, then the fragment host.
 */
package com.ixravia.bet.ui.main;

import dagger.MembersInjector;

import app.ui.main.MainViewModelFactory;

import javax.inject.Provider;

import fragments.FragmentHostHolder;

public final class MainActivity_MembersInjector implements MembersInjector {
  private final Provider<MainViewModelFactory> vmFactoryProvider;

  private final Provider<FragmentHostHolder> fragmentProvider;

  public MainActivity_MembersInjector(Provider<MainViewModelFactory> vmFactoryProvider,
      Provider<FragmentHostHolder> fragmentProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector create(Provider<MainViewModelFactory> vmFactoryProvider,
      Provider<FragmentHostHolder> fragmentProvider) {
    return new MainActivity_MembersInjector(vmFactoryProvider, fragmentProvider);
  }

  public static void injectFragmentProvider(MainActivity instance, FragmentHostHolder fragmentProvider) {
    instance.fragmentProvider = fragmentProvider;
  }

  public static void injectVmFactory(MainActivity instance, MainViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public void injectMembers(Object instance) {
    // Any object that is not a MainActivity fails here with ClassCastException.
    injectMembers((MainActivity) instance);
  }

  public void injectMembers(MainActivity instance) {
    injectVmFactory(instance, this.vmFactoryProvider.get());
    injectFragmentProvider(instance, this.fragmentProvider.get());
  }
}
