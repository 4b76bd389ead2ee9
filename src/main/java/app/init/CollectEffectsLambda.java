package app.init;

import com.google.firebase.b_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import domainstate.InitDomainState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import uistate.InitUiState;

/**
 * Two-argument suspend block whose kind picks the target: 0 pushes an InitDomainState into
 * mutableState, and any other kind pushes an InitUiState into mutableLiveData.
 */
public final class CollectEffectsLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final InitViewModel viewModel;

    public Object value;

    public CollectEffectsLambda(InitViewModel initViewModel, Continuation continuation, int i) {
        this.kind = i;
        this.viewModel = initViewModel;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                InitDomainState domainState = (InitDomainState) obj;
                // Each emission gets a fresh instance holding its own value, so emissions never
                // share the value field.
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Continuation) obj2, domainState);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend here returns Unit on every path, so its result is dropped and Unit
                // is returned directly.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                InitUiState uiState = (InitUiState) obj;
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Continuation) obj2, uiState);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0: {
                // The copy keeps kind 0 so that invokeSuspend takes the same branch as this
                // instance.
                CollectEffectsLambda lambda = new CollectEffectsLambda(this.viewModel, continuation, 0);
                lambda.value = obj;
                return lambda;
            }
            default: {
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
                b_2.R(obj);
                InitDomainState domainState = (InitDomainState) this.value;
                viewModel.mutableState.i(domainState);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                InitUiState uiState = (InitUiState) this.value;
                viewModel.mutableLiveData.i(uiState);
                return unit;
            }
        }
    }
}
