/*
 * Fills the vmFactory field of a CountryPickerDialogFragment with a CountryPickerViewModelFactory
 * from the Provider given at construction. Each injectMembers call asks that provider once and
 * passes the result to the static injectVmFactory, which writes the field directly. Code that
 * already holds a factory can call injectVmFactory on its own.
 */
package com.ixravia.bet.ui.common.dialogfragments.floating.countrypicker;

import dagger.MembersInjector;

import app.countrypicker.CountryPickerDialogFragment;
import app.countrypicker.CountryPickerViewModelFactory;

import javax.inject.Provider;

public final class CountryPickerDialogFragment_MembersInjector implements MembersInjector<CountryPickerDialogFragment> {
    private final Provider<CountryPickerViewModelFactory> vmFactoryProvider;

    public CountryPickerDialogFragment_MembersInjector(Provider<CountryPickerViewModelFactory> provider) {
        this.vmFactoryProvider = provider;
    }

    public static MembersInjector<CountryPickerDialogFragment> create(Provider<CountryPickerViewModelFactory> provider) {
        return new CountryPickerDialogFragment_MembersInjector(provider);
    }

    /**
     * Assigns straight to the field from another package, so vmFactory must stay public for this
     * to compile.
     */
    public static void injectVmFactory(CountryPickerDialogFragment countryPickerDialogFragment, CountryPickerViewModelFactory countryPickerViewModelFactory) {
        countryPickerDialogFragment.vmFactory = countryPickerViewModelFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CountryPickerDialogFragment countryPickerDialogFragment) {
        injectVmFactory(countryPickerDialogFragment, this.vmFactoryProvider.get());
    }
}
