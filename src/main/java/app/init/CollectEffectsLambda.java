package app.init;

import com.google.firebase.b_2;

import coroutinecore.Resumable;
import coroutinestate.SuspendState;
import coroutinesupport.SuspendBlock;
import domainstate.InitDomainState;
import functions.TwoArgFunction;
import kotlinsupport.UnitValue;
import uistate.InitUiState;

/**
 * Two-argument suspend block whose kind picks the target: 0 pushes an InitDomainState into
 * mutableState, and any other kind pushes an InitUiState into mutableLiveData.
 */
public final class CollectEffectsLambda extends SuspendBlock implements TwoArgFunction {
    public final int kind;
    public final InitViewModel viewModel;

    public Object value;

    public CollectEffectsLambda(InitViewModel initViewModel, Resumable continuation, int i) {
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
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Resumable) obj2, domainState);
                UnitValue unit = UnitValue.INSTANCE;
                // invokeSuspend here returns Unit on every path, so its result is dropped and Unit
                // is returned directly.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                InitUiState uiState = (InitUiState) obj;
                CollectEffectsLambda lambda = (CollectEffectsLambda) create((Resumable) obj2, uiState);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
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
        UnitValue unit = UnitValue.INSTANCE;
        InitViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                b_2.R(obj);
                InitDomainState domainState = (InitDomainState) this.value;
                viewModel.mutableState.i(domainState);
                return unit;
            }
            default: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                b_2.R(obj);
                InitUiState uiState = (InitUiState) this.value;
                viewModel.mutableLiveData.i(uiState);
                return unit;
            }
        }
    }
}
