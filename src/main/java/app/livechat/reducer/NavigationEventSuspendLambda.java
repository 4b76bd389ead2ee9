/*
 * One suspend-lambda class that carries four behaviours for BrowserViewModel, picked by lambdaId:
 * 0 logs a placed bet to analytics, 1 turns a ViewAction into a navigation event, 2 forwards a
 * UiAction into the view model's state channel, and 3 publishes a BrowserState through its effect
 * channel. invoke builds a fresh copy through l, which stores the incoming value, and then runs
 * that copy's invokeSuspend at once, so each call handles exactly one value and returns Unit.
 */
package app.livechat.reducer;

import android.os.Bundle;

import com.ixravia.bet.ui.common.navigation.DialogNavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import analytics2.BetAnalytics;
import app.browser.state.BrowserState;
import app.event.BetPlaced;
import event.InitAction;
import event.OfflineAction;
import app.event.UiAction;
import app.event.ViewAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationEventSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The item this copy handles. l sets it before invokeSuspend reads it and casts it to the type
     * that the id expects.
     */
    public Object value;
    /**
     * Selects the behaviour. l maps any value other than 0, 1 and 2 to 3, and both invokeSuspend
     * and invoke treat every such id as the BrowserState case.
     */
    public final int lambdaId;
    public final BrowserViewModel viewModel;

    public NavigationEventSuspendLambda(BrowserViewModel browserViewModel, Continuation continuation, int lambdaId) {
        super(2, continuation);
        this.lambdaId = lambdaId;
        this.viewModel = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only id 0 is handled in this switch; every other id falls through to the second switch.
        switch (this.lambdaId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failure result; the Unit that invoke passes goes
                // straight through.
                ResultKt.throwOnFailure(obj);
                BetPlaced betPlaced = (BetPlaced) this.value;
                // A null BetPlaced never reaches analytics; it ends in
                // NoWhenBranchMatchedException instead.
                if (betPlaced != null) {
                    BetAnalytics betAnalytics = this.viewModel.betAnalytics;
                    String eventName = betPlaced.action;
                    Bundle bundle = new Bundle();
                    // The event name goes with an empty Bundle to the analytics.
                    betAnalytics.getAnalytics().logEvent(eventName, bundle);
                    return Unit.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
        }
        switch (this.lambdaId) {
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ViewAction viewAction = (ViewAction) this.value;
                // Init and Offline are singletons matched by equality. Any other ViewAction throws
                // NoWhenBranchMatchedException, so each new action type needs its own branch here.
                if (Intrinsics.areEqual(viewAction, InitAction.INSTANCE)) {
                    NavigationEventBus.sendInit();
                } else {
                    if (!Intrinsics.areEqual(viewAction, OfflineAction.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Offline raises the no-internet dialog event on the bus's backup event
                    // stream.
                    NavigationEventBus.navigationEventsBackup.emit(DialogNavigationEvent.NoInternet.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Forwards the UiAction unchanged into the view model's state channel.
                this.viewModel.stateChannel.emit((UiAction) this.value);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BrowserState viewEffect = (BrowserState) this.value;
                // Publishes the state by making it the effect channel's current value.
                this.viewModel.effectChannel.setValue(viewEffect);
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates the per-call copy with the same view model and id, a new continuation, and obj
     * stored in value. Because of this, separate calls never share one value field.
     */
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.lambdaId) {
            case 0:
                NavigationEventSuspendLambda navigationEventSuspendLambda = new NavigationEventSuspendLambda(this.viewModel, continuation, 0);
                navigationEventSuspendLambda.value = obj;
                return navigationEventSuspendLambda;
            case 1:
                NavigationEventSuspendLambda navigationEventSuspendLambda2 = new NavigationEventSuspendLambda(this.viewModel, continuation, 1);
                navigationEventSuspendLambda2.value = obj;
                return navigationEventSuspendLambda2;
            case 2:
                NavigationEventSuspendLambda navigationEventSuspendLambda3 = new NavigationEventSuspendLambda(this.viewModel, continuation, 2);
                navigationEventSuspendLambda3.value = obj;
                return navigationEventSuspendLambda3;
            default:
                NavigationEventSuspendLambda navigationEventSuspendLambda4 = new NavigationEventSuspendLambda(this.viewModel, continuation, 3);
                navigationEventSuspendLambda4.value = obj;
                return navigationEventSuspendLambda4;
        }
    }

    /**
     * Casts the first argument to the type the id expects, so a wrong type fails with
     * ClassCastException before any work is done. The second argument is the caller's
     * continuation. The copy's invokeSuspend runs directly, its return value is dropped, and Unit
     * is returned.
     */
    @Override // Z5.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                NavigationEventSuspendLambda navigationEventSuspendLambda = (NavigationEventSuspendLambda) l((Continuation) obj2, (BetPlaced) obj);
                Unit unit = Unit.INSTANCE;
                navigationEventSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                NavigationEventSuspendLambda navigationEventSuspendLambda2 = (NavigationEventSuspendLambda) l((Continuation) obj2, (ViewAction) obj);
                Unit unit2 = Unit.INSTANCE;
                navigationEventSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                NavigationEventSuspendLambda navigationEventSuspendLambda3 = (NavigationEventSuspendLambda) l((Continuation) obj2, (UiAction) obj);
                Unit unit3 = Unit.INSTANCE;
                navigationEventSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                NavigationEventSuspendLambda navigationEventSuspendLambda4 = (NavigationEventSuspendLambda) l((Continuation) obj2, (BrowserState) obj);
                Unit unit4 = Unit.INSTANCE;
                navigationEventSuspendLambda4.invokeSuspend(unit4);
                return unit4;
        }
    }
}
