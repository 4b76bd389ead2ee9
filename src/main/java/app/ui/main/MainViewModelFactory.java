/*
 * Builds NotificationViewModel from six injected dependencies kept in its fields. The superclass
 * receives NotificationViewModel's class. create ignores the requested class and returns a new
 * view model on every call, with all of them sharing the same dependency instances.
 */
package app.ui.main;

import analytics2.BetAnalytics;

import androidx.lifecycle.ViewModel;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import connectivity.ConnectionChecker;

import analytics.CountryCatalog;

import app.startup.GetPreferredCountryUseCase;
import app.startup.PrefetchTask;

import viewmodel.ViewModelFactory;

public final class MainViewModelFactory extends ViewModelFactory {
    public final BetAnalytics betAnalytics;
    public final CountryCatalog betCountries;
    public final ConnectionChecker connectionChecker;
    public final GetPreferredCountryUseCase preferredCountryUseCase;
    public final NavigationEventBus navigationManager;
    public final PrefetchTask loadCountriesUseCase;

    public MainViewModelFactory(BetAnalytics betAnalytics, CountryCatalog betCountriesConfig, ConnectionChecker connectionChecker, GetPreferredCountryUseCase getPreferredCountryUseCase, NavigationEventBus navigationEventBus, PrefetchTask prefetchTask) {
        super(NotificationViewModel.class);
        this.betAnalytics = betAnalytics;
        this.betCountries = betCountriesConfig;
        this.connectionChecker = connectionChecker;
        this.preferredCountryUseCase = getPreferredCountryUseCase;
        this.navigationManager = navigationEventBus;
        this.loadCountriesUseCase = prefetchTask;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Arguments are passed in field order. betCountries fills the CountryCatalog parameter and
        // loadCountriesUseCase fills the PrefetchTask one, so the order must stay in step with
        // NotificationViewModel's constructor.
        return new NotificationViewModel(this.betAnalytics, this.betCountries, this.connectionChecker, this.preferredCountryUseCase, this.navigationManager, this.loadCountriesUseCase);
    }
}
