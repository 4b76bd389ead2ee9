package app.livechat.reducer;

import analytics2.BetAnalytics;
import viewmodel.BaseViewModel;
import app.browser.state.BrowserContent;
import app.browser.state.BrowserLoading;
import app.event.DataAction;
import app.event.UiAction;
import app.event.ViewAction;
import event.EventStream;
import app.web.state.WebScreenState;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

/**
 * Wires page, selection, error and navigation events into one reducer, and routes side effects
 * through SessionManager.handle. State is published on an EventStream and effects on a MutableLiveData.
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
    public final MutableLiveData effectChannel;
    public final MutableLiveData effects;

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

        MutableSharedFlow pageFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.pageFlow = pageFlow;

        MutableSharedFlow selectionFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.selectionFlow = selectionFlow;

        MutableSharedFlow errorFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.errorFlow = errorFlow;

        EventStream eventStream = new EventStream();
        // stateChannel and state are the same object, so anything posted through one is seen
        // through the other.
        this.stateChannel = eventStream;
        this.state = eventStream;

        MutableLiveData effectLiveData = new MutableLiveData();
        // effectChannel and effects share one instance, like stateChannel and state.
        this.effectChannel = effectLiveData;
        this.effects = effectLiveData;

        MutableSharedFlow effectFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        MutableSharedFlow eventFlow = NavigationEventBus.eventFlow;
        // GuardedFlow 3 and 7: each link sent on the bus, once, as a DeeplinkReceived (StageDispatcher 3;
        // 15 drops the null of a link already handed out).
        Flow navigationEvents = (collector, continuation) -> eventFlow.collect(new StageDispatcher(new StageDispatcher(collector, 15), 3), continuation);
        // effectFlow is also the target of the side-effect branch below. Handled side effects
        // therefore feed back into this combined reducer input.
        Flow combined = FlowKt.merge(pageFlow, selectionFlow, errorFlow, navigationEvents, effectFlow);
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        Flow eventFlow2 = FlowKt.flowOn(WebBridgeKt.webInputs(domainSideEffectHandler, combined), mainDispatcher);

        MutableSharedFlow intentFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        // Every effect collection the reducer sends goes through intentFlow, shared with
        // no replay in the view model's scope.
        Flow buffered = FlowKt.shareIn(intentFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
        // SessionConfigFetchAction 4 and EffectTransform 6: the effects one by one, as the app's.
        Flow intents = WebBridgeKt.appEffects(buffered);

        WebScreenState flowConfig = new WebScreenState(0, false, null, null, null, false, false, null, null, false, CollectionsKt.emptyList(), false);
        // The reducer gets intentFlow, the same flow shared above, so the effects it emits reach
        // every branch built from intents.
        FlowRunner flowRunner = new FlowRunner(flowConfig, eventFlow2, new StateReducer(this, intentFlow, null, 1));
        Flow stateFlow = FlowKt.distinctUntilChanged(flowRunner);
        // EffectTransform 5: the screen shows the site once it is ready, with the domains it
        // opens outside.
        Function2 stateTransform = (state, continuation) -> ((WebScreenState) state).isSiteReady()
                ? new BrowserContent(((WebScreenState) state).getUserAttributes()) : BrowserLoading.INSTANCE;
        Flow mappedStateFlow = FlowKt.flowOn(FlowKt.map(stateFlow, stateTransform), mainDispatcher);
        Flow flowOn = FlowKt.flowOn(FlowKt.distinctUntilChanged(mappedStateFlow), mainDispatcher);
        NavigationEventSuspendLambda reducerCollector = new NavigationEventSuspendLambda(this, null, 3);
        Flow reducerFlow = FlowKt.onEach(flowOn, reducerCollector);
        // Reducer output is collected on main.immediate, not on the default dispatcher.
        Flow emitFlowOn = FlowKt.flowOn(reducerFlow, Dispatchers.getMain().getImmediate());
        // FlowCollectorAdapter 3: the UI actions.
        Flow flowContinuation = FlowKt.flowOn(FlowKt.filterIsInstance(intents, Reflection.getOrCreateKotlinClass(UiAction.class)), mainDispatcher);
        NavigationEventSuspendLambda errorCollector = new NavigationEventSuspendLambda(this, null, 2);
        Flow effectCollector = FlowKt.onEach(flowContinuation, errorCollector);
        MainCoroutineDispatcher defaultDispatcher = Dispatchers.getMain().getImmediate();
        Flow collectorFlowOn = FlowKt.flowOn(effectCollector, defaultDispatcher);
        // FlowCollectorAdapter 4: the data actions feed the side-effect handler.
        Flow sideEffects = FlowKt.filterIsInstance(intents, Reflection.getOrCreateKotlinClass(DataAction.class));
        // Concurrency is Integer.MAX_VALUE, so each side effect's flow from SessionManager.handle
        // runs alongside the others and none waits for another to finish.
        Flow handledSideEffects = FlowKt.flatMapMerge(sideEffects, Integer.MAX_VALUE, (Function2) (effect, continuation) -> domainSideEffectHandler.handle((DataAction) effect));
        // EffectEmitter 1: the loaded state goes back to the reducer.
        Flow effectStream = FlowKt.onEach(handledSideEffects, (Function2) (loaded, continuation) -> {
            effectFlow.tryEmit(loaded);
            return Unit.INSTANCE;
        });
        // Side-effect handling runs on Dispatchers.Default rather than the main dispatchers used
        // by the other branches.
        Flow effectsFlowOn = FlowKt.flowOn(effectStream, Dispatchers.getDefault());

        // FlowCollectorAdapter 5: the bets the page reports.
        Flow errorEvents = WebBridgeKt.betsPlaced(pageFlow);
        NavigationEventSuspendLambda errorCollector2 = new NavigationEventSuspendLambda(this, null, 0);
        Flow errorsFlowOn = FlowKt.flowOn(FlowKt.onEach(errorEvents, errorCollector2), mainDispatcher);
        // FlowCollectorAdapter 6: the view actions.
        Flow navigationSource = FlowKt.flowOn(FlowKt.filterIsInstance(intents, Reflection.getOrCreateKotlinClass(ViewAction.class)), mainDispatcher);
        NavigationEventSuspendLambda navigationCollector = new NavigationEventSuspendLambda(this, null, 1);
        Flow navigationFlow = FlowKt.onEach(navigationSource, navigationCollector);
        Flow navigationFlowOn = FlowKt.flowOn(navigationFlow, defaultDispatcher);

        // Nothing is collected until this merged flow is launched, so it must come after every
        // branch is built.
        Flow combinedTasks = FlowKt.merge(emitFlowOn, collectorFlowOn, effectsFlowOn, navigationFlowOn, errorsFlowOn);
        FlowKt.launchIn(combinedTasks, ViewModelKt.getViewModelScope(this));
    }
}
