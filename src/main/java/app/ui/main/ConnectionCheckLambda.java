/*
 * Coroutine body that sends a navigation event when it runs. Variant 0 posts the no-internet
 * dialog event to the bus's static pending events, and any other variant calls the bus's static
 * init send. The incoming Boolean is unboxed but otherwise ignored. invoke builds a fresh copy
 * through create and runs its body at once, so each call starts from clean coroutine state.
 */
package app.ui.main;

import com.ixravia.bet.ui.common.navigation.DialogNavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

public final class ConnectionCheckLambda extends SuspendLambda implements Function2 {
    // 0 reports a lost connection, any other value sends the init event
    public final int variant;
    public final NotificationViewModel viewModel;

    public ConnectionCheckLambda(int variant, Continuation continuation, NotificationViewModel notificationViewModel) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = notificationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Boolean isConnected = (Boolean) obj;
                // Unboxing throws NullPointerException for a null Boolean; the value itself is not
                // used.
                isConnected.booleanValue();
                Continuation continuation = (Continuation) obj2;
                // create returns a new instance with the same variant, so this instance's
                // coroutine state is never reused.
                ConnectionCheckLambda connectionCheckLambda = (ConnectionCheckLambda) create(continuation, isConnected);
                Unit unit = Unit.INSTANCE;
                // The body only ever returns Unit, so its result is dropped and Unit is returned
                // directly.
                connectionCheckLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                Boolean isConnected = (Boolean) obj;
                isConnected.booleanValue();
                Continuation continuation = (Continuation) obj2;
                ConnectionCheckLambda connectionCheckLambda = (ConnectionCheckLambda) create(continuation, isConnected);
                Unit unit = Unit.INSTANCE;
                connectionCheckLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new ConnectionCheckLambda(0, continuation, this.viewModel);
            default:
                return new ConnectionCheckLambda(1, continuation, this.viewModel);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(obj);
                ((NavigationEventBus) this.viewModel.navigator).getClass();
                // The navigator cast throws ClassCastException if it is not a NavigationEventBus.
                // The event goes to a static field, so it is shared by every instance.
                NavigationEventBus.pendingNavigationEvents.post(DialogNavigationEvent.NoInternet.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.firebase.b_2.R(obj);
                ((NavigationEventBus) this.viewModel.navigator).getClass();
                // Instead of posting a dialog event, this variant hands off to the static init
                // send.
                NavigationEventBus.sendInit();
                return Unit.INSTANCE;
            }
        }
    }
}
