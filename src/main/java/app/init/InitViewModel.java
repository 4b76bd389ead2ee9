/*
 * Builds the init screen's state and effect pipeline inside the constructor and runs it in
 * viewModelScope until that scope ends. Inputs from action and sideEffectFlow are folded by
 * StateReducer, starting from an empty InitScreenState. The reducer is handed _state2, and the
 * lists emitted there become the effect stream map. effects() cuts map into branches: UI state for
 * a CollectEffectsLambda, domain effects whose results go back into action, navigation and
 * analytics. Each pair of _x and x fields holds one shared object.
 */
package app.init;

import android.util.Log;

import app.effects.FlowEmitter;
import app.effects.EffectEmitter;
import app.effects.HandlerReference;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.Flow;
import flow.WrappedFlow;

import viewmodel.BaseViewModel;
import event.EventStream;
import app.coroutine.InitStateUpdater;
import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitUiStateConverter;
import app.update2.Empty;
import app.update2.InitScreenState;
import app.init.model.UpdateStep;
import app.livechat.reducer.FlowRunner;
import app.livechat.reducer.StageDispatcher;
import app.livechat.reducer.StateReducer;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import analytics2.BetAnalytics;

public final class InitViewModel extends BaseViewModel {

    public final InitStateUpdater stateUpdater;
    public final NavigationEventBus navigationManager;
    public final BetAnalytics betAnalytics;

    /**
     * With replay 1 and one extra slot under DROP_OLDEST, emit never suspends, and a full buffer
     * loses its oldest value.
     */
    public final MutableSharedFlow sideEffectFlow;
    public final EventStream _state;
    public final EventStream state;
    public final MutableLiveData _liveData;
    public final MutableLiveData liveData;

    public InitViewModel(InitStateUpdater stateUpdater,
                         DomainSideEffectHandler domainSideEffectHandler,
                         InitUiStateConverter uiStateConverter,
                         NavigationEventBus navigationManager,
                         BetAnalytics betAnalytics) {
        super();

        this.stateUpdater = stateUpdater;
        this.navigationManager = navigationManager;
        this.betAnalytics = betAnalytics;

        this.sideEffectFlow = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);

        // _state and state alias this one EventStream.
        EventStream eventStream = new EventStream();
        this._state = eventStream;
        this.state = eventStream;

        // _liveData and liveData alias this one MutableLiveData.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this._liveData = mutableLiveData;
        this.liveData = mutableLiveData;

        // Build the state and side-effect flows and launch them in the view-model scope.
        MutableSharedFlow action = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        MutableSharedFlow _state2 = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        // Each effects() call subscribes to this anew, so the unlimited replay lets a branch that
        // starts late still see every list shared before it.
        SharedFlow shareIn = FlowKt.shareIn(_state2, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Integer.MAX_VALUE);
        // Each published list of side effects is split into its effects.
        Flow action2 = FlowKt.flatMapMerge(shareIn, FlowKt.getDEFAULT_CONCURRENCY(), (sideEffects, continuation) -> FlowKt.asFlow((Iterable) sideEffects));
        Flow map = new WrappedFlow(action2, (collector, error, continuation) -> logError((Throwable) error));
        // The reducer input joins action with sideEffectFlow, and domain effects later emitted
        // into action come back in here. The start goes out once sideEffectFlow is subscribed: an
        // answer given before it (Play's) is replayed, and none that follows the start is lost.
        Flow state2 = FlowKt.merge(action, FlowKt.onSubscription(this.sideEffectFlow, new FlowEmitter(2, null, 3)));
        Flow input = FlowKt.flowOn(state2, Dispatchers.getDefault());
        // The fold starts from Empty.EMPTY with UpdateStep.NONE.
        InitScreenState initialStateInternal = new InitScreenState(Empty.EMPTY, UpdateStep.NONE, null);
        StateReducer onReduce = new StateReducer(this, _state2, null, 2);
        // Consecutive equal states are dropped before conversion.
        Flow input2 = FlowKt.distinctUntilChanged(new FlowRunner(initialStateInternal, input, onReduce));
        Flow input3 = FlowKt.flowOn(new WrappedFlow(input2, (collector, error, continuation) -> logError((Throwable) error)), Dispatchers.getDefault());
        // Two different InitScreenStates can convert to equal UI states, so a second
        // distinctUntilChanged drops those repeats too.
        Flow input4 = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowKt.map(input3, (state, continuation) -> uiStateConverter.convert((InitScreenState) state))), Dispatchers.getDefault());
        // flowOn covers the onEach above it, so the callback runs on the immediate main
        // dispatcher.
        Flow input5 = FlowKt.flowOn(FlowKt.onEach(input4, new CollectEffectsLambda(this, null, 1)), Dispatchers.getMain().getImmediate());
        Flow input6 = FlowKt.flowOn(effects(map, 5), Dispatchers.getDefault());
        Flow input7 = FlowKt.flowOn(FlowKt.onEach(input6, new CollectEffectsLambda(this, null, 0)), Dispatchers.getMain().getImmediate());
        // Unlimited concurrency keeps a long-running handler flow from holding back the next
        // domain effect.
        Flow input8 = FlowKt.flatMapMerge(effects(map, 6), Integer.MAX_VALUE, new HandlerReference(domainSideEffectHandler, DomainSideEffectHandler.class, "handle", "handle(Lcom/ixravia/bet/ui/main/init/model/effect/InitDomainSideEffect;)Lkotlinx/coroutines/flow/Flow;", 4));
        // Results go into action, which feeds the reducer input built above, closing the loop.
        Flow input9 = FlowKt.flowOn(FlowKt.onEach(input8, new EffectEmitter(action, null, 2)), Dispatchers.getIO());
        Flow input10 = FlowKt.flowOn(effects(map, 7), Dispatchers.getDefault());
        Flow input11 = FlowKt.flowOn(FlowKt.onEach(input10, new HandlerReference(this, InitViewModel.class, "handleNavigationEffect", "handleNavigationEffect(Lcom/ixravia/bet/ui/main/init/model/effect/InitNavigationSideEffect;)V", 5)), Dispatchers.getMain().getImmediate());
        // map is read by four separate filters, modes 5 to 8 of StageDispatcher, one for each
        // effect branch.
        Flow input12 = effects(map, 8);
        // All five branches are collected together, so their work runs concurrently.
        Flow input13 = FlowKt.merge(input5, input7, input9, input11, FlowKt.flowOn(FlowKt.onEach(input12, new HandlerReference(this, InitViewModel.class, "handleAnalyticsEffect", "handleAnalyticsEffect(Lcom/ixravia/bet/ui/main/init/model/effect/InitAnalyticsSideEffect;)V", 3)), Dispatchers.getDefault()));
        // The collection is cancelled with viewModelScope.
        FlowKt.launchIn(input13, ViewModelKt.getViewModelScope(this));
    }

    /** The effects of one branch: map collected through StageDispatcher's filter [mode]. */
    private static Flow effects(Flow map, int mode) {
        // The returned flow is cold, and every collection of it is a new collection of map with a
        // fresh StageDispatcher.
        return (collector, continuation) -> map.collect(new StageDispatcher(collector, mode), continuation);
    }

    /**
     * Returning Unit fits the Kotlin lambda shape that WrappedFlow expects.
     */
    private static Unit logError(Throwable error) {
        Log.e("InitViewModel", "init flow failed", error);
        return Unit.INSTANCE;
    }

}
