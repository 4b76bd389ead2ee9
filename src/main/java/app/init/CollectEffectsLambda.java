/*
 * Feeds collected values into InitViewModel. invoke takes a value and a continuation, asks create
 * for a fresh instance of the same kind holding that value, and runs that instance's invokeSuspend
 * at once with Unit. The receiver's own value field is left untouched. invokeSuspend writes the
 * value to the view model and returns Unit on every path, so the block finishes without
 * suspending.
 */
package app.init;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.startup.effect.StartupEffect;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.update2.UpdateState;

/**
 * Two-argument suspend block whose kind picks the target: 0 pushes a StartupEffect into
 * _state, and any other kind pushes an UpdateState into _liveData.
 */
public final class CollectEffectsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is singled out; every other value, including the 1 that create assigns, takes the
     * UpdateState path.
     */
    public final int kind;
    public final InitViewModel viewModel;

    /**
     * Written by create on the new instance before invokeSuspend casts it; null on an instance
     * built straight from the constructor.
     */
    public Object value;

    public CollectEffectsLambda(InitViewModel initViewModel, Continuation continuation, int i) {
        // Arity 2 matches Function2, and the given continuation becomes this block's completion.
        super(2, continuation);
        this.kind = i;
        this.viewModel = initViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                StartupEffect domainState = (StartupEffect) obj;
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Continuation) obj2, domainState);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is dropped and Unit returned, which loses nothing
                // because every branch of invokeSuspend returns Unit.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateState uiState = (UpdateState) obj;
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Continuation) obj2, uiState);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0: {
                CollectEffectsLambda lambda = new CollectEffectsLambda(this.viewModel, continuation, 0);
                lambda.value = obj;
                return lambda;
            }
            default: {
                // A non-zero kind becomes 1 in the copy; e.g. kind 5 yields kind 1, which still
                // lands in the default branches.
                CollectEffectsLambda lambda = new CollectEffectsLambda(this.viewModel, continuation, 1);
                lambda.value = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InitViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; the Unit passed by invoke goes straight
                // through.
                ResultKt.throwOnFailure(obj);
                StartupEffect domainState = (StartupEffect) this.value;
                viewModel._state.emit(domainState);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The cast needs invoke to have stored an UpdateState; any other value throws
                // ClassCastException here.
                UpdateState uiState = (UpdateState) this.value;
                viewModel._liveData.setValue(uiState);
                return unit;
            }
        }
    }
}
