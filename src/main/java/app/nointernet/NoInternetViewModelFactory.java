/*
 * Builds NoInternetViewModel from a connection checker and a navigation bus supplied by the app
 * component. create ignores the requested class and makes a new view model on each call, passing
 * the same two dependencies.
 */
package app.nointernet;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import connectivity.ConnectionChecker;

import viewmodel.ViewModelFactory;

public final class NoInternetViewModelFactory extends ViewModelFactory {
    public final ConnectionChecker connectionChecker;
    public final NavigationEventBus navigationManager;

    public NoInternetViewModelFactory(ConnectionChecker connectionChecker, NavigationEventBus navigationManager) {
        // Hands NoInternetViewModel.class to the base factory.
        super(NoInternetViewModel.class);
        Intrinsics.checkNotNullParameter(connectionChecker, "connectionChecker");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.connectionChecker = connectionChecker;
        this.navigationManager = navigationManager;
    }

    @Override // viewmodel.ViewModelFactory
    public final ViewModel create(Class modelClass) {
        return new NoInternetViewModel(this.connectionChecker, this.navigationManager);
    }
}
