/*
 * Shows a fixed layout for the unsupported-country screen and wires its view model by hand from
 * the app-wide component. In onCreate the component must already be set. The factory is built from
 * its providers and injected before super.onCreate, and the view model is obtained after it.
 */
package unsupportedcountry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import analytics.CountryCatalog;
import analytics2.BetAnalytics;

import app.FeatureAvailability;
import app.startup.CountrySelector;

import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.country.UnsupportedCountryFragment_MembersInjector;

import component.AppComponent;
import component.AppComponentHolder;

import ui.base.BaseBindingFragment;

/**
 * Tells the user that the service is not available in their country.
 */
public final class UnsupportedCountryFragment extends BaseBindingFragment {

    public UnsupportedCountryViewModelFactory vmFactory;
    public UnsupportedCountryViewModel viewModel;

    public UnsupportedCountryFragment() {
        // The binding lambda inflates the layout and wraps the view in a ViewBinding whose root is
        // that view.
        super((inflater, parent, attach) -> {
            View view = ((LayoutInflater) inflater).inflate(R.layout.fragment_unsupported_country, (ViewGroup) parent, ((Boolean) attach).booleanValue());
            return (ViewBinding) () -> view;
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppComponent appComponent = AppComponentHolder.component;
        // Without a component, none of the providers below can be reached, so the fragment stops
        // here with an explicit error.
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // One catalog instance is shared by the CountrySelector and the factory.
        CountryCatalog betCountriesConfig = appComponent.betCountriesConfigProvider.get();
        UnsupportedCountryFragment_MembersInjector.injectVmFactory(this, new UnsupportedCountryViewModelFactory(
                appComponent.featureAvailabilityProvider.get(),
                new CountrySelector(appComponent.application, betCountriesConfig),
                NavigationEventBus.INSTANCE,
                appComponent.betAnalyticsProvider.get(),
                betCountriesConfig));
        super.onCreate(bundle);
        viewModel = (UnsupportedCountryViewModel) vmFactory.obtain(this);
    }
}
