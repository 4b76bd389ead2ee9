/*
 * Builds the whole live chat pipeline in the constructor; after that the view model only exposes
 * its results. SessionConfigFetchAction turns actions in actionFlow into commands, which are then
 * split by type. UI commands go to a collector on the main thread, chat commands to the domain
 * handler, whose results are pushed into resultFlow, and analytic effects to the analytics
 * handler. Once something listens to resultFlow it is merged with effectFlow into one state, which
 * is shared with replay 1 and cut into three slices, each with its own collector on the main
 * thread. All collection is launched in viewModelScope; onCleared hands a last emit to the domain
 * handler's own scope.
 */
package app.effects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.chat.events.Reconnect;
import app.livechat.reducer.FlowRunner;
import app.livechat.reducer.RecoveryHandler;
import app.session.SessionConfigFetchAction;
import chat.command.ChatCommand;
import chat.command.LiveChatAnalyticEffect;
import chat.command.UiCommand;
import kotlin.Pair;
import kotlin.Unit;
import combine.CombineSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import flow.WrappedFlow;
import handlers.HandlerLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import livechat.ui.LiveChatUiState;
import event.EventStream;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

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
        // With replay 0 and an unlimited extra buffer, a value emitted while effectFlow has no
        // collector is not stored, so anything sent before the gated subscription below reaches no
        // one.
        this.effectFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.mutableEvents = new EventStream();
        // events, dialogs, banners and typing are the same objects as their mutable counterparts,
        // handed out under a second name.
        this.events = this.mutableEvents;
        this.mutableDialogs = new MutableLiveData();
        this.dialogs = this.mutableDialogs;
        this.mutableBanners = new MutableLiveData();
        this.banners = this.mutableBanners;
        this.mutableTyping = new MutableLiveData();
        this.typing = this.mutableTyping;
        MutableSharedFlow resultFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        MutableSharedFlow actionFlow = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        // Started eagerly with unlimited replay, so every action since construction is kept. Each
        // of the three filterIsInstance collections of guardedFetch subscribes on its own, so each
        // action passes through SessionConfigFetchAction once per collection.
        SharedFlow sharedActions = FlowKt.shareIn(actionFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Integer.MAX_VALUE);
        SessionConfigFetchAction fetchAction = new SessionConfigFetchAction(2, null, 3);
        int concurrency = FlowKt.getDEFAULT_CONCURRENCY();
        Flow fetchedFlow = FlowKt.flatMapMerge(sharedActions, concurrency, fetchAction);
        RecoveryHandler fetchCatch = new RecoveryHandler(3, null, 2);
        WrappedFlow guardedFetch = new WrappedFlow(fetchedFlow, fetchCatch);
        // The signal that gates effect collection: resultFlow is listened to (it keeps no result
        // for a later collector). The start goes out once the screen's actions are listened to too.
        Flow resultsListened = FlowKt.take(FlowKt.filter(resultFlow.getSubscriptionCount(), (count, continuation) -> (Integer) count > 0), 1);
        FlowEmitter startAction = new FlowEmitter(2, null, 1);
        // take(1) ends the gate after the first positive count, so flatMapConcat subscribes to
        // effectFlow exactly once. onSubscription runs startAction only after that subscription is
        // in place.
        Flow collectedEffects = FlowKt.flatMapConcat(resultsListened, (count, continuation) -> FlowKt.onSubscription(this.effectFlow, startAction));
        Flow mergedResults = FlowKt.merge(resultFlow, collectedEffects);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Flow resultsOnDefault = FlowKt.flowOn(mergedResults, defaultDispatcher);
        HandlerLambda forwardToActions = new HandlerLambda(actionFlow, null, 4);
        // distinctUntilChanged drops a combined value equal to the one before it, so an unchanged
        // state goes no further.
        Flow combined = FlowKt.distinctUntilChanged(new FlowRunner(CombineSource.INSTANCE, resultsOnDefault, forwardToActions));
        RecoveryHandler stateCatch = new RecoveryHandler(3, null, 3);
        Flow guardedState = FlowKt.flowOn(new WrappedFlow(combined, stateCatch), defaultDispatcher);
        int bufferSize = 1;
        // Lazily starts the state with its first subscriber and never stops it; replay 1 gives
        // each of the three slice maps the latest state at once.
        SharedFlow state = FlowKt.shareIn(FlowKt.flowOn(FlowKt.distinctUntilChanged(new UpdateFlow(guardedState)), defaultDispatcher),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), bufferSize);
        // UpstreamFlow 3: whether the chat started, with its content items.
        Flow eventsSource = FlowKt.distinctUntilChanged(FlowKt.map(state, (Function2) (uiState, continuation) -> new Pair(((LiveChatUiState) uiState).canContentBeLoaded, ((LiveChatUiState) uiState).contentItems)));
        StateEffectCollector eventsCollector = new StateEffectCollector(this, null, 0);
        // A Pair compares both parts with equals, so the collector runs when either
        // canContentBeLoaded or contentItems changes.
        Flow eventsFlow = FlowKt.onEach(eventsSource, eventsCollector);
        // UpstreamFlow 4: the attachment and status items.
        Flow dialogsSource = FlowKt.distinctUntilChanged(FlowKt.map(state, (Function2) (uiState, continuation) -> ((LiveChatUiState) uiState).statusItems));
        StateEffectCollector dialogsCollector = new StateEffectCollector(this, null, 2);
        Flow dialogsFlow = FlowKt.onEach(dialogsSource, dialogsCollector);
        // UpstreamFlow 5: the screen content.
        Flow bannersSource = FlowKt.distinctUntilChanged(FlowKt.map(state, (Function2) (uiState, continuation) -> ((LiveChatUiState) uiState).screenContent));
        StateEffectCollector bannersCollector = new StateEffectCollector(this, null, 1);
        Flow uiFlow = FlowKt.merge(eventsFlow, dialogsFlow, FlowKt.onEach(bannersSource, bannersCollector));
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Main.immediate runs these collectors without a redispatch when the value is already
        // emitted on the main thread.
        Flow uiOnMain = FlowKt.flowOn(uiFlow, mainDispatcher.getImmediate());
        // guardedFetch is split by type (FlowCollectorAdapter 0, 1, 2): UI commands feed the
        // screen's events, chat commands the domain effects and the analytic effect the analytics.
        Flow typingSource = FlowKt.flowOn(FlowKt.filterIsInstance(guardedFetch, Reflection.getOrCreateKotlinClass(UiCommand.class)), defaultDispatcher);
        StateEffectCollector typingCollector = new StateEffectCollector(this, null, 3);
        Flow typingOnMain = FlowKt.flowOn(FlowKt.onEach(typingSource, typingCollector), mainDispatcher.getImmediate());
        Flow domainEffects = FlowKt.filterIsInstance(guardedFetch, Reflection.getOrCreateKotlinClass(ChatCommand.class));
        // With concurrency Integer.MAX_VALUE, each chat command's flow is collected as soon as it
        // arrives; none waits for or cancels another.
        Flow domainResults = FlowKt.flatMapMerge(domainEffects, Integer.MAX_VALUE,
                (Function2) (effect, continuation) -> domainEffectHandler.handle((ChatCommand) effect));
        EffectEmitter resultEmitter = new EffectEmitter(resultFlow, null, 0);
        // EffectEmitter kind 0 pushes every LiveChatResult into resultFlow, which feeds it back
        // into the state.
        Flow emittedResults = FlowKt.onEach(domainResults, resultEmitter);
        CoroutineDispatcher io = Dispatchers.getIO();
        Flow resultsOnIo = FlowKt.flowOn(emittedResults, io);
        Flow analyticEffects = FlowKt.filterIsInstance(guardedFetch, Reflection.getOrCreateKotlinClass(LiveChatAnalyticEffect.class));
        FlowEmitter analyticStart = new FlowEmitter(2, null, 0);
        // onStart runs analyticStart before the first analytic effect is collected.
        Flow startedAnalytics = FlowKt.onStart(analyticEffects, analyticStart);
        // All four branches run under one launch, and an exception that escapes any branch cancels
        // the whole merged collection.
        FlowKt.launchIn(FlowKt.merge(uiOnMain, typingOnMain, resultsOnIo,
                FlowKt.flowOn(FlowKt.flatMapMerge(startedAnalytics, concurrency,
                (Function2) (effect, continuation) -> analyticEffectHandler.handle((LiveChatAnalyticEffect) effect)), io)), ViewModelKt.getViewModelScope(this));
        // A lost connection of the chat's socket (which makes a fresh one) goes to the chat as Reconnect.
        FlowKt.launchIn(FlowKt.onEach(domainEffectHandler.lost, (Function2) (lost, continuation) -> {
            // tryEmit does not suspend; if effectFlow has no subscriber yet, this Reconnect is not
            // kept.
            this.effectFlow.tryEmit(Reconnect.Reconnect);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onCleared() {
        CacheOwner handler = this.domainEffectHandler;
        CoroutineScope scope = handler.scope;
        // A final emitter runs on the handler's own scope, which is separate from viewModelScope.
        // The scope is cancelled only once the emitter completes, because a coroutine cancelled
        // before it starts does not run its body.
        Job finalEmit = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateEmitter(handler, null, 0));
        // invokeOnCompletion fires on normal completion, failure and cancellation alike, so the
        // scope is cancelled in every case.
        finalEmit.invokeOnCompletion(cause -> {
            CoroutineScopeKt.cancel(scope, null);
            return Unit.INSTANCE;
        });
    }
}
