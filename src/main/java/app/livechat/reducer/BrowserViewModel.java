package app.livechat.reducer;

import analytics2.BetAnalytics;
import app.base.BaseViewModel;
import app.coroutines.SessionHost;
import app.dispatch.DispatcherProvider;
import app.effects.EffectEmitter;
import app.effects.EffectTransform;
import app.effects.FlowCollectorAdapter;
import app.effects.GuardedFlow;
import app.effects.HandlerReference;
import app.events.EventStream;
import app.flow.combine.CombinedFlow;
import app.flow.config.FlowConfig;
import kotlinx.coroutines.android.HandlerDispatcher;
import app.model.EmptyListValue;
import app.net.SharedFlowFactory;
import app.scheduling.DispatcherSet;
import app.scheduling.SchedulerDispatcher;
import app.session.SessionConfigFetchAction;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import kotlinx.coroutines.flow.Flow;
import flow.FlowBuilders;
import flow.Flows;
import flow.MappedFlow;
import flow.ReleasableTask;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import flow.SuspendTransformFlow;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

/**
 * Wires page, selection, error and navigation events into one reducer, and routes side effects
 * through SessionManager.handle. State is published on an EventStream and effects on a B_2.
 */
public final class BrowserViewModel extends BaseViewModel {

    public final BetAnalytics betAnalytics;
    public final RouteResolver stateUpdater;
    public final NavigationEventBus navigationManager;
    public final MutableSharedFlow pageFlow;
    public final MutableSharedFlow selectionFlow;
    public final MutableSharedFlow errorFlow;
    public final EventStream stateChannel;
    public final EventStream state;
    public final B_2 effectChannel;
    public final B_2 effects;

    public BrowserViewModel(BetAnalytics betAnalytics, RouteResolver stateUpdater,
            SessionManager domainSideEffectHandler, NavigationEventBus navigationManager) {
        super();
        // These checks run before any field is assigned, so a null dependency fails construction
        // before any flow is built.
        Intrinsics.checkNotNullParameter(betAnalytics, "betAnalytics");
        Intrinsics.checkNotNullParameter(stateUpdater, "stateUpdater");
        Intrinsics.checkNotNullParameter(domainSideEffectHandler, "domainSideEffectHandler");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.betAnalytics = betAnalytics;
        this.stateUpdater = stateUpdater;
        this.navigationManager = navigationManager;

        MutableSharedFlow pageFlow = SharedFlowFactory.create();
        this.pageFlow = pageFlow;

        MutableSharedFlow selectionFlow = SharedFlowFactory.create();
        this.selectionFlow = selectionFlow;

        MutableSharedFlow errorFlow = SharedFlowFactory.create();
        this.errorFlow = errorFlow;

        EventStream eventStream = new EventStream();
        // stateChannel and state are the same object, so anything posted through one is seen
        // through the other.
        this.stateChannel = eventStream;
        this.state = eventStream;

        B_2 effectLiveData = new B_2();
        // effectChannel and effects share one instance, like stateChannel and state.
        this.effectChannel = effectLiveData;
        this.effects = effectLiveData;

        MutableSharedFlow effectFlow = SharedFlowFactory.create();
        MutableSharedFlow eventFlow = NavigationEventBus.eventFlow;
        GuardedFlow navigationEvents = new GuardedFlow(eventFlow, 3);
        // effectFlow is also the target of the EffectEmitter below. Handled side effects therefore
        // feed back into this combined reducer input.
        CombinedFlow combined = Flows.combine(pageFlow, selectionFlow, errorFlow, new GuardedFlow(navigationEvents, 7), effectFlow);
        SchedulerDispatcher mainDispatcher = SessionHost.dispatcher;
        ReleasableTask eventFlow2 = Flows.flowOn(combined, mainDispatcher);

        MutableSharedFlow intentFlow = SharedFlowFactory.create();
        // Every intent the reducer sends goes through intentFlow. The buffer is given
        // Integer.MAX_VALUE capacity with the suspend policy, in the M_2.e(this) scope.
        Flow buffered = Flows.buffer(intentFlow, M_2.e(this), SharingStarted.suspend, Integer.MAX_VALUE);
        SessionConfigFetchAction fetchAction = new SessionConfigFetchAction(2, null, 4);
        ReleasableTask transformed = Flows.transformWith(FlowBuilders.initialValue, fetchAction, buffered);
        EffectTransform intentTransform = new EffectTransform(3, null, 6);
        MappedFlow intents = new MappedFlow(transformed, intentTransform);

        FlowConfig flowConfig = new FlowConfig(0, false, null, null, null, false, false, null, null, false, EmptyListValue.value, false);
        // The reducer gets intentFlow, the same flow buffered above, so the intents it emits reach
        // every branch built from intents.
        FlowRunner flowRunner = new FlowRunner(flowConfig, eventFlow2, new StateReducer(this, intentFlow, null, 1));
        ReleasableTask stateFlow = Flows.stateFlowOf(flowRunner);
        EffectTransform stateTransform = new EffectTransform(3, null, 5);
        ReleasableTask mappedStateFlow = Flows.flowOn(new MappedFlow(stateFlow, stateTransform), mainDispatcher);
        ReleasableTask flowOn = Flows.flowOn(Flows.stateFlowOf(new GuardedFlow(mappedStateFlow, 4)), mainDispatcher);
        NavigationEventSuspendLambda reducerCollector = new NavigationEventSuspendLambda(this, null, 3);
        SuspendTransformFlow reducerFlow = new SuspendTransformFlow(1, reducerCollector, flowOn);
        // Reducer output is collected on main.immediate, not on SessionHost.dispatcher.
        ReleasableTask emitFlowOn = Flows.flowOn(reducerFlow, DispatcherProvider.main.immediate);
        ReleasableTask flowContinuation = Flows.flowOn(new FlowCollectorAdapter(intents, 3), mainDispatcher);
        NavigationEventSuspendLambda errorCollector = new NavigationEventSuspendLambda(this, null, 2);
        SuspendTransformFlow effectCollector = new SuspendTransformFlow(1, errorCollector, flowContinuation);
        HandlerDispatcher defaultDispatcher = DispatcherProvider.main.immediate;
        ReleasableTask collectorFlowOn = Flows.flowOn(effectCollector, defaultDispatcher);
        // Each FlowCollectorAdapter over intents picks its own branch by the int passed. This one
        // feeds the side-effect handler.
        FlowCollectorAdapter sideEffects = new FlowCollectorAdapter(intents, 4);
        // Concurrency is Integer.MAX_VALUE, so each side effect's flow from SessionManager.handle
        // runs alongside the others and none waits for another to finish.
        ReleasableTask handledSideEffects = Flows.flatMapMerge(Integer.MAX_VALUE, new HandlerReference(domainSideEffectHandler, SessionManager.class, "handle", "handle(Lcom/ixravia/bet/ui/main/browser/model/effect/DomainSideEffect;)Lkotlinx/coroutines/flow/Flow;", 2), sideEffects);
        GuardedFlow guardedEffects = new GuardedFlow(handledSideEffects, 2);
        EffectEmitter effectEmitter = new EffectEmitter(effectFlow, null, 1);
        SuspendTransformFlow effectStream = new SuspendTransformFlow(1, effectEmitter, guardedEffects);
        EffectTransform navigationEffects = new EffectTransform(3, null, 4);
        // Side-effect handling runs on DispatcherSet.shared rather than the main dispatchers used
        // by the other branches.
        ReleasableTask effectsFlowOn = Flows.flowOn(new MappedFlow(effectStream, navigationEffects), DispatcherSet.shared);

        FlowCollectorAdapter errorEvents = new FlowCollectorAdapter(intents, 5);
        NavigationEventSuspendLambda errorCollector2 = new NavigationEventSuspendLambda(this, null, 0);
        ReleasableTask errorsFlowOn = Flows.flowOn(new SuspendTransformFlow(1, errorCollector2, errorEvents), mainDispatcher);
        ReleasableTask navigationSource = Flows.flowOn(new FlowCollectorAdapter(intents, 6), mainDispatcher);
        NavigationEventSuspendLambda navigationCollector = new NavigationEventSuspendLambda(this, null, 1);
        SuspendTransformFlow navigationFlow = new SuspendTransformFlow(1, navigationCollector, navigationSource);
        ReleasableTask navigationFlowOn = Flows.flowOn(navigationFlow, defaultDispatcher);

        // Nothing is collected until this combined flow is launched, so it must come after every
        // branch is built.
        CombinedFlow combinedTasks = Flows.combine(emitFlowOn, collectorFlowOn, effectsFlowOn, navigationFlowOn, errorsFlowOn);
        Flows.launchIn(combinedTasks, M_2.e(this));
    }
}
