/*
 * Builds CountryPickerViewModelFactory objects for dependency injection. get() takes a
 * GetAvailableCountriesUseCase from the provider given to the constructor or to create, then hands
 * it to newInstance, which calls the factory's constructor. So every get() returns a new factory.
 */
package com.ixravia.bet.ui.common.dialogfragments.floating.countrypicker;

import dagger.internal.Factory;

import app.countrypicker.CountryPickerViewModelFactory;
import app.startup.GetAvailableCountriesUseCase;

import javax.inject.Provider;

public final class CountryPickerViewModel_Factory_Factory implements Factory<CountryPickerViewModelFactory> {
    private final Provider<GetAvailableCountriesUseCase> getAvailableCountriesUseCaseProvider;

    public CountryPickerViewModel_Factory_Factory(Provider<GetAvailableCountriesUseCase> provider) {
        this.getAvailableCountriesUseCaseProvider = provider;
    }

    public static CountryPickerViewModel_Factory_Factory create(Provider<GetAvailableCountriesUseCase> provider) {
        return new CountryPickerViewModel_Factory_Factory(provider);
    }

    public static CountryPickerViewModelFactory newInstance(GetAvailableCountriesUseCase getAvailableCountriesUseCase) {
        return new CountryPickerViewModelFactory(getAvailableCountriesUseCase);
    }

    @Override // javax.inject.Provider
    public CountryPickerViewModelFactory get() {
        return newInstance(this.getAvailableCountriesUseCaseProvider.get());
    }
}
