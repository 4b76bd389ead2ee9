package app.init;

import app.chat.flows.SessionFlow;

import app.effects.FlowEmitter;
import app.effects.EffectEmitter;
import app.effects.EffectMapper;
import app.effects.FlowCollectorAdapter;
import app.effects.HandlerReference;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import l6.H_2;

import kotlinx.coroutines.channels.BufferOverflow;

import flow.G_2;
import flow.I_2;
import kotlinx.coroutines.flow.SharedFlow;
import flow.Z_2;
import flow.a0;
import flow.d0_2;
import flow.l_2;
import flow.t_2;

import kotlinx.coroutines.flow.Flow;
import q6.o_2;
import s6.d_2;

import app.viewmodel.BaseViewModel;
import app.events.EventStream;
import app.coroutine.InitStateUpdater;
import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitUiStateConverter;
import app.session.SessionConfigFetchAction;
import app.update2.Empty;
import app.update2.InitScreenState;
import app.init.model.UpdateStep;
import app.livechat.reducer.FlowRunner;
import app.livechat.reducer.StateReducer;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import analytics2.BetAnalytics;

/**
 * Wires the init screen's state and its side effects into one set of flows, all built inside the
 * constructor.
 */
public final class InitViewModel extends BaseViewModel {

    public final InitStateUpdater stateUpdater;
    public final NavigationEventBus navigationManager;
    public final BetAnalytics betAnalytics;

    public final Z_2 sideEffectFlow;
    public final EventStream _state;
    public final EventStream state;
    public final B_2 _liveData;
    public final B_2 liveData;

    public InitViewModel(InitStateUpdater stateUpdater,
                         DomainSideEffectHandler domainSideEffectHandler,
                         InitUiStateConverter uiStateConverter,
                         NavigationEventBus navigationManager,
                         BetAnalytics betAnalytics) {
        super();

        this.stateUpdater = stateUpdater;
        this.navigationManager = navigationManager;
        this.betAnalytics = betAnalytics;

        this.sideEffectFlow = a0.a(1, 1, BufferOverflow.DROP_OLDEST);

        // One instance backs both _state and state, so the two fields always refer to the same
        // stream.
        EventStream eventStream = new EventStream();
        this._state = eventStream;
        this.state = eventStream;

        // As with the stream above, _liveData and liveData are a single object.
        B_2 b_2 = new B_2();
        this._liveData = b_2;
        this.liveData = b_2;

        // Build the state and side-effect flows and launch them in the view-model scope.
        Z_2 action = a0.a(1, 1, BufferOverflow.DROP_OLDEST);
        Z_2 _state2 = a0.a(1, 1, BufferOverflow.DROP_OLDEST);
        SharedFlow shareIn = a0.t(_state2, M_2.e(this), d0_2.a, Integer.MAX_VALUE);
        l_2 action2 = a0.o(I_2.a, new SessionConfigFetchAction(2, null, 5), shareIn);
        t_2 map = new t_2(action2, new EffectMapper(3, null, 8));
        // The reducer input joins action with sideEffectFlow, and domain effects later emitted
        // into action come back in here.
        Flow state2 = a0.s(action, new t_2(new FlowEmitter(2, null, 3), this.sideEffectFlow));
        l_2 input = a0.p(state2, H_2.a);
        InitScreenState initialStateInternal = new InitScreenState(Empty.EMPTY, UpdateStep.NONE, null);
        // The reducer is handed _state2, the source shared as shareIn, so its output reaches map
        // and every effect branch built from it.
        StateReducer onReduce = new StateReducer(this, _state2, null, 2);
        l_2 input2 = a0.h(new FlowRunner(initialStateInternal, input, onReduce));
        l_2 input3 = a0.p(new t_2(input2, new EffectMapper(3, null, 7)), H_2.a);
        l_2 input4 = a0.p(a0.h(new SessionFlow(input3, uiStateConverter, 9)), H_2.a);
        l_2 input5 = a0.p(new G_2(1, new CollectEffectsLambda(this, null, 1), input4), o_2.a.q);
        l_2 input6 = a0.p(new FlowCollectorAdapter(map, 7), H_2.a);
        l_2 input7 = a0.p(new G_2(1, new CollectEffectsLambda(this, null, 0), input6), o_2.a.q);
        // The name and descriptor strings go along with the handler object; keep them in step with
        // the target method if its signature changes.
        l_2 input8 = a0.o(Integer.MAX_VALUE, new HandlerReference(domainSideEffectHandler, DomainSideEffectHandler.class, "handle", "handle(Lcom/ixravia/bet/ui/main/init/model/effect/InitDomainSideEffect;)Lkotlinx/coroutines/flow/Flow;", 4), new FlowCollectorAdapter(map, 8));
        // Sends the domain handler's results back into action, closing a loop into the reducer
        // input.
        l_2 input9 = a0.p(new G_2(1, new EffectEmitter(action, null, 2), input8), d_2.o);
        l_2 input10 = a0.p(new FlowCollectorAdapter(map, 9), H_2.a);
        l_2 input11 = a0.p(new G_2(1, new HandlerReference(this, InitViewModel.class, "handleNavigationEffect", "handleNavigationEffect(Lcom/ixravia/bet/ui/main/init/model/effect/InitNavigationSideEffect;)V", 5), input10), o_2.a.q);
        // map is read by four separate adapters, tagged 7 to 10, one for each effect branch.
        FlowCollectorAdapter input12 = new FlowCollectorAdapter(map, 10);
        Flow input13 = a0.s(input5, input7, input9, input11, a0.p(new G_2(1, new HandlerReference(this, InitViewModel.class, "handleAnalyticsEffect", "handleAnalyticsEffect(Lcom/ixravia/bet/ui/main/init/model/effect/InitAnalyticsSideEffect;)V", 3), input12), H_2.a));
        a0.r(input13, M_2.e(this));
    }

}
