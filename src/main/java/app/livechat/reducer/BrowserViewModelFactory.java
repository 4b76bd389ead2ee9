/*
 * Builds BrowserViewModel instances from four dependencies captured once at construction: an
 * analytics wrapper, a route resolver, a session manager and a navigation event bus. The
 * constructor rejects null for each of them, and create passes the same four references to every
 * view model it makes, so all view models from one factory share them.
 */
package app.livechat.reducer;

import androidx.lifecycle.ViewModel;

import analytics2.BetAnalytics;
import kotlin.jvm.internal.Intrinsics;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import viewmodel.ViewModelFactory;

public final class BrowserViewModelFactory extends ViewModelFactory {
    public final BetAnalytics betAnalytics;
    public final SessionManager domainSideEffectHandler;
    public final NavigationEventBus navigationManager;
    public final RouteResolver stateUpdater;

    public BrowserViewModelFactory(BetAnalytics betAnalytics, RouteResolver routeResolver, SessionManager sessionManager, NavigationEventBus navigationEventBus) {
        super(BrowserViewModel.class);
        // Each check throws for a null argument and reports it under the name of the field it is
        // stored in, not under the parameter name.
        Intrinsics.checkNotNullParameter(betAnalytics, "betAnalytics");
        Intrinsics.checkNotNullParameter(routeResolver, "stateUpdater");
        Intrinsics.checkNotNullParameter(sessionManager, "domainSideEffectHandler");
        Intrinsics.checkNotNullParameter(navigationEventBus, "navigationManager");
        this.betAnalytics = betAnalytics;
        this.stateUpdater = routeResolver;
        this.domainSideEffectHandler = sessionManager;
        this.navigationManager = navigationEventBus;
    }

    @Override // viewmodel.ViewModelFactory
    public final ViewModel create(Class cls) {
        // The requested class is not consulted, so every call returns a new BrowserViewModel.
        return new BrowserViewModel(this.betAnalytics, this.stateUpdater, this.domainSideEffectHandler, this.navigationManager);
    }
}
