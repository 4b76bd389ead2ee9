/*
 * Dagger factory that assembles a RenraLioViewModelFactory from four dependencies: the
 * Application, a SetGamblingRisksAcceptedUseCase, a NavigationEventBus and a
 * GetSelectedLanguageUseCase. create and the constructor only store the providers. get() resolves
 * each provider and hands the values to newInstance. Dependencies are fetched again on every
 * get(), and nothing is cached here.
 */
package com.ixravia.bet.ui.renralio;

import dagger.internal.Factory;

import android.app.Application;

import renralio.RenraLioViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import javax.inject.Provider;

import acceptance.SetGamblingRisksAcceptedUseCase;
import language.GetSelectedLanguageUseCase;

/**
 * Provider that builds a new RenraLioViewModelFactory on every get() call.
 */
public final class RenraLioViewModel_Factory_Factory implements Factory {
  private final Provider<Application> applicationProvider;
  /**
   * Despite the field's name, this holds a SetGamblingRisksAcceptedUseCase provider; get() passes
   * its value as the second constructor argument.
   */
  private final Provider<SetGamblingRisksAcceptedUseCase> setRenraLioAcceptedUseCaseProvider;
  private final Provider<NavigationEventBus> navigationManagerProvider;
  private final Provider<GetSelectedLanguageUseCase> getSelectedLanguageUseCaseProvider;

  /**
   * The providers are stored without being called, so creating this factory does not create any
   * dependency.
   */
  public RenraLioViewModel_Factory_Factory(Provider<Application> applicationProvider, Provider<SetGamblingRisksAcceptedUseCase> setRenraLioAcceptedUseCaseProvider, Provider<NavigationEventBus> navigationManagerProvider, Provider<GetSelectedLanguageUseCase> getSelectedLanguageUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.setRenraLioAcceptedUseCaseProvider = setRenraLioAcceptedUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.getSelectedLanguageUseCaseProvider = getSelectedLanguageUseCaseProvider;
  }

  public static RenraLioViewModel_Factory_Factory create(Provider<Application> applicationProvider, Provider<SetGamblingRisksAcceptedUseCase> setRenraLioAcceptedUseCaseProvider, Provider<NavigationEventBus> navigationManagerProvider, Provider<GetSelectedLanguageUseCase> getSelectedLanguageUseCaseProvider) {
    return new RenraLioViewModel_Factory_Factory(applicationProvider, setRenraLioAcceptedUseCaseProvider, navigationManagerProvider, getSelectedLanguageUseCaseProvider);
  }

  /**
   * Builds a factory directly from ready dependencies, skipping the providers; the argument order
   * must match the RenraLioViewModelFactory constructor.
   */
  public static RenraLioViewModelFactory newInstance(Application application, SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase, NavigationEventBus navigationManager, GetSelectedLanguageUseCase getSelectedLanguageUseCase) {
    return new RenraLioViewModelFactory(application, setRenraLioAcceptedUseCase, navigationManager, getSelectedLanguageUseCase);
  }

  @Override
  public RenraLioViewModelFactory get() {
    // Providers are queried in field order, application first and language use case last; an
    // exception from any of them propagates and no factory is returned.
    return newInstance(this.applicationProvider.get(), this.setRenraLioAcceptedUseCaseProvider.get(), this.navigationManagerProvider.get(), this.getSelectedLanguageUseCaseProvider.get());
  }
}
