/*
 * Keeps the five dependencies that InitViewModel needs and builds the view model in create,
 * passing them in the order they were received. InitFragment builds one factory in each onCreate
 * and gets the view model through the inherited provide.
 */
package app.init;

import androidx.lifecycle.ViewModel;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import analytics2.BetAnalytics;
import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitStateUpdater;
import app.coroutine.InitUiStateConverter;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ViewModelFactory;

public final class InitViewModelFactory extends ViewModelFactory {
    /**
     * All five fields are set once in the constructor, only after every argument has passed its
     * null check.
     */
    public final BetAnalytics betAnalytics;
    public final DomainSideEffectHandler domainSideEffectHandler;
    public final NavigationEventBus navigationManager;
    public final InitStateUpdater stateUpdater;
    public final InitUiStateConverter uiStateConverter;

    public InitViewModelFactory(InitStateUpdater stateUpdater, DomainSideEffectHandler domainSideEffectHandler, InitUiStateConverter uiStateConverter, NavigationEventBus navigationManager, BetAnalytics betAnalytics) {
        // The base receives InitViewModel.class; a missing dependency then fails before any
        // field is set.
        super(InitViewModel.class);
        Intrinsics.checkNotNullParameter(stateUpdater, "stateUpdater");
        Intrinsics.checkNotNullParameter(domainSideEffectHandler, "domainSideEffectHandler");
        Intrinsics.checkNotNullParameter(uiStateConverter, "uiStateConverter");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(betAnalytics, "betAnalytics");
        this.stateUpdater = stateUpdater;
        this.domainSideEffectHandler = domainSideEffectHandler;
        this.uiStateConverter = uiStateConverter;
        this.navigationManager = navigationManager;
        this.betAnalytics = betAnalytics;
    }

    @Override
    public final ViewModel create(Class cls) {
        NavigationEventBus navigationManager = this.navigationManager;
        BetAnalytics betAnalytics = this.betAnalytics;
        return new InitViewModel(this.stateUpdater, this.domainSideEffectHandler, this.uiStateConverter, navigationManager, betAnalytics);
    }
}
