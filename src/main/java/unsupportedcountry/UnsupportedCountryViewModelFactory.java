/*
 * Builds the unsupported-country view model through the base ViewModelFactory, passing its class
 * to the superclass. It keeps the five dependencies it is given as public fields. create uses none
 * of them and returns a new UnsupportedCountryViewModel for any requested class.
 */
package unsupportedcountry;

import analytics.CountryCatalog;
import analytics2.BetAnalytics;

import androidx.lifecycle.ViewModel;

import app.FeatureAvailability;
import app.startup.CountrySelector;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import viewmodel.ViewModelFactory;

/**
 * Builds UnsupportedCountryViewModel; holds the dependencies its Dagger factory passes.
 */
public final class UnsupportedCountryViewModelFactory extends ViewModelFactory {
    public final FeatureAvailability betStaticFeatureAvailability;
    public final CountrySelector detectCountryUseCase;
    public final NavigationEventBus navigationManager;
    public final BetAnalytics betAnalytics;
    public final CountryCatalog betCountriesConfig;

    public UnsupportedCountryViewModelFactory(FeatureAvailability betStaticFeatureAvailability, CountrySelector detectCountryUseCase, NavigationEventBus navigationManager, BetAnalytics betAnalytics, CountryCatalog betCountriesConfig) {
        super(UnsupportedCountryViewModel.class);
        this.betStaticFeatureAvailability = betStaticFeatureAvailability;
        this.detectCountryUseCase = detectCountryUseCase;
        this.navigationManager = navigationManager;
        this.betAnalytics = betAnalytics;
        this.betCountriesConfig = betCountriesConfig;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // No field reaches the view model, so the stored dependencies matter only to code that
        // reads them from the factory.
        return new UnsupportedCountryViewModel();
    }
}
