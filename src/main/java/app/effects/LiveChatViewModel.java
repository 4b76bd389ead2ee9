package app.effects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.livechat.reducer.FlowRunner;
import app.session.SessionConfigFetchAction;
import base.Unit;
import kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge;
import combine.CombineSource;
import kotlinx.coroutines.MainCoroutineDispatcher;
import factory.FlowFactory;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import flow.Flows;
import flow.KindedFlow;
import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import flow.TransformedFlow;
import flow.WrappedFlow;
import handlers.HandlerLambda;
import jobs.AnalyticsLogger;
import jobs.DispatcherProvider;
import jobs.MutableValue;
import jobs.MutableValueImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import livedata.EventStream;
import refs.RefCollector;
import refs.RefSubscriber;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers.Main;

/**
 * All effect, result and state collection is wired and launched in viewModelScope from the
 * constructor.
 */
public final class LiveChatViewModel extends ViewModel {
    public final CacheOwner domainEffectHandler;
    public final MutableSharedFlow effectFlow;
    public final EventStream mutableEvents;
    public final EventStream events;
    public final MutableLiveData mutableDialogs;
    public final MutableLiveData dialogs;
    public final MutableLiveData mutableBanners;
    public final MutableLiveData banners;
    public final MutableLiveData mutableTyping;
    public final MutableLiveData typing;

    public LiveChatViewModel(CacheOwner domainEffectHandler, AnalyticEffectHandler analyticEffectHandler) {
        super();
        Intrinsics.checkNotNullParameter(domainEffectHandler, "domainEffectHandler");
        Intrinsics.checkNotNullParameter(analyticEffectHandler, "analyticEffectHandler");
        this.domainEffectHandler = domainEffectHandler;
        this.effectFlow = FlowFactory.mutableSharedFlow();
        this.mutableEvents = new EventStream();
        // The public fields are the same objects as the mutable ones; only the declared name
        // differs.
        this.events = this.mutableEvents;
        this.mutableDialogs = new MutableLiveData();
        this.dialogs = this.mutableDialogs;
        this.mutableBanners = new MutableLiveData();
        this.banners = this.mutableBanners;
        this.mutableTyping = new MutableLiveData();
        this.typing = this.mutableTyping;
        MutableSharedFlow resultFlow = FlowFactory.mutableSharedFlow();
        MutableSharedFlow actionFlow = FlowFactory.mutableSharedFlow();
        // Sharing starts at once, and the last argument is the replay count. Later subscribers
        // therefore see earlier actions.
        SharedFlow sharedActions = Flows.shareIn(actionFlow, ViewModelKt.getViewModelScope(this), SharingStarted.EAGERLY, Integer.MAX_VALUE);
        SessionConfigFetchAction fetchAction = new SessionConfigFetchAction(2, null, 3);
        int concurrency = FlowKt.CONCURRENCY;
        Flow fetchedFlow = Flows.flatMapMerge(concurrency, fetchAction, sharedActions);
        CatchHandler fetchCatch = new CatchHandler(3, null, 2);
        WrappedFlow guardedFetch = new WrappedFlow(fetchedFlow, fetchCatch);
        // Signal that gates effect collection; completed up front.
        ObjectRef readySignal = new ObjectRef();
        MutableValue ready = new MutableValueImpl();
        ready.setValue(Unit.INSTANCE);
        readySignal.element = ready;
        RefSubscriber subscriber = new RefSubscriber(readySignal, null);
        TransformedFlow gatedEffects = new TransformedFlow(this.effectFlow, subscriber);
        RefCollector collector = new RefCollector(gatedEffects, readySignal, null);
        SafeFlow collectedEffects = new SafeFlow(collector);
        StartAction startAction = new StartAction(2, null, 1);
        ChannelLimitedFlowMerge mergedResults = Flows.merge(resultFlow, new WrappedFlow(startAction, collectedEffects));
        CoroutineDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        Flow resultsOnDefault = Flows.flowOn(mergedResults, defaultDispatcher);
        HandlerLambda forwardToActions = new HandlerLambda(actionFlow, null, 4);
        // forwardToActions pushes into actionFlow, which closes the loop. Results feed the
        // combined flow, and the actions it produces return through sharedActions and
        // guardedFetch.
        Flow combined = Flows.distinctUntilChanged(new FlowRunner(CombineSource.INSTANCE, resultsOnDefault, forwardToActions));
        CatchHandler stateCatch = new CatchHandler(3, null, 3);
        Flow guardedState = Flows.flowOn(new WrappedFlow(combined, stateCatch), defaultDispatcher);
        int bufferSize = BufferConfig.SIZE;
        // Shared lazily with a replay of 1, so a late collector still gets the most recent state.
        SharedFlow state = Flows.shareIn(Flows.flowOn(Flows.distinctUntilChanged(new UpdateFlow(guardedState)), defaultDispatcher),
                ViewModelKt.getViewModelScope(this), SharingStarted.LAZILY, 1);
        Flow eventsSource = Flows.distinctUntilChanged(new UpstreamFlow(state, 3));
        StateEffectCollector eventsCollector = new StateEffectCollector(this, null, 0);
        KindedFlow eventsFlow = new KindedFlow(1, eventsCollector, eventsSource);
        Flow dialogsSource = Flows.distinctUntilChanged(new UpstreamFlow(state, 4));
        StateEffectCollector dialogsCollector = new StateEffectCollector(this, null, 2);
        KindedFlow dialogsFlow = new KindedFlow(1, dialogsCollector, dialogsSource);
        Flow bannersSource = Flows.distinctUntilChanged(new UpstreamFlow(state, 5));
        StateEffectCollector bannersCollector = new StateEffectCollector(this, null, 1);
        ChannelLimitedFlowMerge uiFlow = Flows.merge(eventsFlow, dialogsFlow, new KindedFlow(1, bannersCollector, bannersSource));
        MainCoroutineDispatcher mainDispatcher = Main.dispatcher;
        // LiveData updates run on the main dispatcher's immediate variant.
        Flow uiOnMain = Flows.flowOn(uiFlow, mainDispatcher.immediate);
        // guardedFetch is split by adapter kind: 0 feeds typing, 1 feeds domain effects and 2
        // feeds analytic effects.
        Flow typingSource = Flows.flowOn(new FlowCollectorAdapter(guardedFetch, 0), defaultDispatcher);
        StateEffectCollector typingCollector = new StateEffectCollector(this, null, 3);
        Flow typingOnMain = Flows.flowOn(new KindedFlow(1, typingCollector, typingSource), mainDispatcher.immediate);
        FlowCollectorAdapter domainEffects = new FlowCollectorAdapter(guardedFetch, 1);
        // Unbounded concurrency means no domain effect's flow waits for another, including
        // long-lived ones such as SUBSCRIBE.
        Flow domainResults = Flows.flatMapMerge(Integer.MAX_VALUE,
                new HandlerReference(domainEffectHandler, CacheOwner.class, "handle",
                "handle(Lcom/ralvivio/livechat/presentation/screen/tea/model/effect/LiveChatDomainEffect;)Lkotlinx/coroutines/flow/Flow;",
                1), domainEffects);
        // Domain results are emitted back into resultFlow, which feeds mergedResults.
        EffectEmitter resultEmitter = new EffectEmitter(resultFlow, null, 0);
        KindedFlow emittedResults = new KindedFlow(1, resultEmitter, domainResults);
        Dispatchers io = Dispatchers.IO;
        Flow resultsOnIo = Flows.flowOn(emittedResults, io);
        FlowCollectorAdapter analyticEffects = new FlowCollectorAdapter(guardedFetch, 2);
        StartAction analyticStart = new StartAction(2, null, 0);
        WrappedFlow startedAnalytics = new WrappedFlow(analyticStart, analyticEffects);
        // Launched once; everything stops when viewModelScope is cancelled.
        Flows.launchIn(Flows.merge(uiOnMain, typingOnMain, resultsOnIo,
                Flows.flowOn(Flows.flatMapMerge(concurrency,
                new HandlerReference(analyticEffectHandler, AnalyticEffectHandler.class, "handle",
                "handle(Lcom/ralvivio/livechat/presentation/screen/tea/model/effect/LiveChatAnalyticEffect;)Lkotlinx/coroutines/flow/Flow;",
                0), startedAnalytics), io)), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onCleared() {
        CacheOwner handler = this.domainEffectHandler;
        CoroutineScope scope = handler.scope;
        // A final emitter runs on the handler's own scope, which is separate from viewModelScope.
        // The launch comes before the cancel, because a coroutine launched into an already
        // cancelled scope does not run its body.
        AnalyticsLogger.launch(scope, null, new StateEmitter(handler, null, 0), 3);
        AnalyticsLogger.cancel(scope, null);
    }
}
