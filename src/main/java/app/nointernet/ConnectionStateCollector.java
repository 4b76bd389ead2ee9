/*
 * Serves as the onEach action for both flows in NoInternetViewModel, chosen by mode: mode 0 marks
 * the connection as recovered, and mode 1 shows the reload button. invoke builds a fresh instance
 * through create and then runs invokeSuspend. That call writes TRUE into the matching view-model
 * field and returns Unit without suspending. Any mode other than 0 behaves as mode 1.
 */
package app.nointernet;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConnectionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final NoInternetViewModel viewModel;

    public ConnectionStateCollector(NoInternetViewModel noInternetViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = noInternetViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int p = this.mode;
        switch (p) {
            case 0: {
                Boolean connected = (Boolean) p0;
                // The unboxed value is discarded, since upstream filtering lets only true through;
                // a null would throw here.
                connected.booleanValue();
                // Each emission runs on a fresh copy built by create, so emissions share no per-call
                // state.
                ConnectionStateCollector collector = (ConnectionStateCollector) create(connected, (Continuation) p1);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                // The reload flow's value is cast to Unit and otherwise unused.
                Unit value = (Unit) p0;
                ConnectionStateCollector collector = (ConnectionStateCollector) create(value, (Continuation) p1);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Copies carry this instance's view model and mode, so each emission reaches the
                // same field.
                return new ConnectionStateCollector(this.viewModel, continuation, 0);
            default:
                return new ConnectionStateCollector(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int p = this.mode;
        Unit unit = Unit.INSTANCE;
        NoInternetViewModel noInternetViewModel = this.viewModel;
        switch (p) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj holds a failed Result; invoke always passes Unit, so this does
                // not throw on that path.
                ResultKt.throwOnFailure(obj);
                noInternetViewModel.mutableRecovered.setValue(Boolean.TRUE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                noInternetViewModel.mutableReloadVisible.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
