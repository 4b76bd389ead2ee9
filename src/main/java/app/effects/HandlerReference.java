/*
 * Binds a handler object to its handle method so that it can be called as a two-argument Kotlin
 * function taking an effect and a continuation. invoke switches on kind to pick both the
 * receiver's type and the effect family. Kinds 0, 1, 2 and 4 turn one effect into a cold flow
 * built from task lambdas, move parts of it to IO with flowOn and wrap it with a RecoveryHandler.
 * Kind 3 logs an analytics event and the default kind emits a navigation event, and both return
 * Unit. equals and hashCode compare the bound receiver and the stored name data, never kind.
 */
package app.effects;

import android.os.Bundle;

import app.event.ApplyData;
import app.event.ClearData;
import app.event.DataAction;
import app.event.LoadDataByCountry;
import app.event.RefreshData;
import app.event.ReloadData;
import app.event.SavePreferredCountry;
import app.event.SaveUiThemeNode;
import app.event.StoreData;
import app.event.UpdateUserSelectedLanguage;
import app.event.UserStateChanged;
import app.init.InitViewModel;
import app.livechat.reducer.FlowRunner;
import app.livechat.reducer.RecoveryHandler;
import app.livechat.reducer.SessionManager;
import app.livechat.reducer.SessionSyncer;
import app.livechat.reducer.StateReducer;
import app.session.SessionStarter;
import kotlin.Pair;
import chat.command.ChatCommand;
import chat.command.ChatRefreshCommand;
import chat.command.LiveChatAnalyticEffect;
import chat.command.LoadMessages;
import chat.command.LoadRemoteAttachment;
import chat.command.ResendMessage;
import chat.command.SendChatFeedbackMessage;
import chat.command.SendChatRateMessage;
import chat.command.SendMessage;
import chat.command.SynchronizeMessages;
import chatrepo.PageLoader;
import chatrepo.RepositoryTask;
import repository.ChatRepository;
import merging.HistoryMerger;
import com.ixravia.bet.ui.common.navigation.DialogNavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import flow.WrappedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import handlers.HandlerLambda;
import initeffect.AgeVerificationEffect;
import initeffect.BrowserEffect;
import initeffect.CheckAppUpdate;
import initeffect.CountrySelectorEffect;
import initeffect.CheckAgeGate;
import initeffect.GamblingRisksEffect;
import initeffect.NavigationEffect;
import initeffect.NoInternetEffect;
import initeffect.PsUpdateCompleted;
import initeffect.PsUpdateProgress;
import initeffect.PsUpdateShown;
import initeffect.PsUpdateState;
import initeffect.RunPrefetch;
import initeffect.StorePreferredCountry;
import initeffect.CheckSiteAvailability;
import initeffect.ResolveCountry;
import initeffect.SessionEffect;
import initeffect.ReadPlayUpdateInfo;
import initeffect.UnsupportedCountryEffect;
import initeffect.UpdateEffect;
import initsession.EndSessionTask;
import initsession.SessionFallback;
import initsession.SessionTask;
import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import lambdas.EffectFlow;
import lambdas.EffectLambda;
import lambdas.TaskLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import analytics.AnalyticsSetup;
import analytics2.BetAnalytics;
import androidx.core.os.BundleKt;
import app.coroutine.DomainSideEffectHandler;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import kotlin.Unit;
import model.Country;

/**
 * Reference to a handler's {@code handle} method, usable as a two-argument function.
 * {@code kind} selects which handler the receiver is.
 */
public final class HandlerReference implements Function2, FunctionBase, Serializable {
    /**
     * 0 is analytic effects, 1 chat commands, 2 data actions, 3 update-state analytics, 4 session
     * effects; any other number means navigation effects.
     */
    public final int kind;
    /**
     * invoke casts this by kind to AnalyticEffectHandler, CacheOwner, SessionManager,
     * InitViewModel, DomainSideEffectHandler or, for the default kind, InitViewModel again; a
     * receiver of the wrong type fails with ClassCastException on the first invoke.
     */
    public final Object receiver;
    /**
     * ownerClass, functionName and signature take part only in equals and hashCode, which call
     * methods on them, so all three must be non-null.
     */
    public final Class ownerClass;
    public final String functionName;
    public final String signature;
    /**
     * The constructor fixes flag at false and arity at 2, so these two never tell apart two
     * references built here.
     */
    public final boolean flag;
    public final int arity;

    /**
     * equals and hashCode accept a null receiver, through areEqual and a zero hash.
     */
    public HandlerReference(Object receiver, Class ownerClass, String functionName, String signature, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.functionName = functionName;
        this.signature = signature;
        this.flag = false;
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandlerReference)) {
            return false;
        }
        HandlerReference handlerReference = (HandlerReference)other;
        if (this.flag != handlerReference.flag) {
            return false;
        }
        if (this.arity != handlerReference.arity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiver, handlerReference.receiver)) return false;
        if (!this.ownerClass.equals(handlerReference.ownerClass)) return false;
        if (!this.functionName.equals(handlerReference.functionName)) return false;
        if (!this.signature.equals(handlerReference.signature)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked case: a null receiver gives n = 0, so the chain starts from the owner class hash
        // alone. Each later field is added to the running sum, which is then multiplied by 31.
        int n = this.receiver != null ? this.receiver.hashCode() : 0;
        int n2 = (this.ownerClass.hashCode() + n * 31) * 31;
        n2 = (this.functionName.hashCode() + n2) * 31;
        // 1237 is Boolean.hashCode of false, which flag always is here.
        n2 = (this.signature.hashCode() + n2) * 31 + (this.flag ? 1231 : 1237);
        // The constant 2 and then arity, also 2, both enter the hash, so arity is counted twice.
        n2 = n2 * 31 + 2;
        return n2 * 31 + this.arity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                LiveChatAnalyticEffect effect = (LiveChatAnalyticEffect) o;
                Continuation continuation = (Continuation) o1;
                AnalyticEffectHandler loginRequest = (AnalyticEffectHandler) receiver;
                // A null effect throws here, before any branch is chosen.
                Intrinsics.checkNotNullParameter(effect, "effect");
                // Only a value equal to LiveChatAnalyticEffect.INSTANCE is accepted; anything else
                // throws NoWhenBranchMatchedException.
                if (!effect.equals(LiveChatAnalyticEffect.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                TaskLambda task = new TaskLambda(loginRequest, null, 11);
                Flow taskFlow = FlowKt.flow(task);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // flowOn moves only the task lambda's work to the IO dispatcher. The WrappedFlow
                // and its RecoveryHandler sit downstream and run in the collector's context.
                Flow flowOnIo = FlowKt.flowOn(taskFlow, Dispatchers.getIO());
                RecoveryHandler catchHandler = new RecoveryHandler(3, null, 0);
                return new WrappedFlow(flowOnIo, catchHandler);
            }
            case 1: {
                ChatCommand effect = (ChatCommand) o;
                Continuation continuation = (Continuation) o1;
                CacheOwner cacheOwner = (CacheOwner) receiver;
                ChatRepository repository = cacheOwner.repository;
                Intrinsics.checkNotNullParameter(effect, "effect");
                Flow flow;
                // The four constants and ChatRefreshCommand.INSTANCE are matched by equals before
                // the instanceof tests, so a command equal to one of them never reaches the type
                // tests below.
                if (effect.equals(ChatCommand.OBSERVE_STATE)) {
                    flow = cacheOwner.stateFlow;
                } else if (effect.equals(ChatCommand.SUBSCRIBE)) {
                    RepositoryTask task = new RepositoryTask(repository, null, 0);
                    Flow taskFlow = FlowKt.flow(task);
                    HistoryMerger merger = new HistoryMerger(cacheOwner, null, 4);
                    // Each value from the repository task starts its own HistoryMerger flow. Up to
                    // DEFAULT_CONCURRENCY of these run at once, which is 16 unless the
                    // kotlinx.coroutines.flow.defaultConcurrency property sets another value, and
                    // their outputs interleave.
                    Flow merged = FlowKt.flatMapMerge(taskFlow, FlowKt.getDEFAULT_CONCURRENCY(), merger);
                    flow = new UpdateFlow(merged, 0);
                } else if (effect.equals(ChatCommand.START)) {
                    StateEmitter emitter = new StateEmitter(cacheOwner, null, 1);
                    // transformLatest cancels the LatestHandler block for the previous state as
                    // soon as the StateEmitter emits a new one, so only the newest state is
                    // handled to completion.
                    flow = FlowKt.transformLatest(FlowKt.flow(emitter), new LatestHandler(3, null, 0));
                } else if (effect.equals(ChatCommand.RESTART)) {
                    StateEmitter emitter = new StateEmitter(cacheOwner, null, 2);
                    // Same shape as START, but with StateEmitter variant 2 and LatestHandler
                    // variant 1.
                    flow = FlowKt.transformLatest(FlowKt.flow(emitter), new LatestHandler(3, null, 1));
                } else if (effect.equals(ChatRefreshCommand.INSTANCE)) {
                    RepositoryTask task = new RepositoryTask(repository, null, 1);
                    Flow taskFlow = FlowKt.flow(task);
                    flow = new MappedFlow(taskFlow, 0);
                } else if (effect instanceof LoadMessages) {
                    LoadMessages loadMessages = (LoadMessages) effect;
                    // page and skip go to PageLoader in that order; EffectFlow also receives the
                    // command itself.
                    int offset = loadMessages.page;
                    int limit = loadMessages.skip;
                    PageLoader loader = new PageLoader(repository, offset, limit, null);
                    Flow loaderFlow = FlowKt.flow(loader);
                    flow = new EffectFlow(loaderFlow, loadMessages, 5);
                } else if (effect instanceof SendMessage) {
                    SendMessage sendMessage = (SendMessage) effect;
                    // The argument order differs by command. SendMessage, SendChatRateMessage and
                    // SendChatFeedbackMessage put the handler first; ResendMessage,
                    // LoadRemoteAttachment and SynchronizeMessages put the command first.
                    EffectLambda lambda = new EffectLambda(cacheOwner, sendMessage, null, 13);
                    flow = FlowKt.flow(lambda);
                } else if (effect instanceof ResendMessage) {
                    ResendMessage resendMessage = (ResendMessage) effect;
                    EffectLambda lambda = new EffectLambda(resendMessage, cacheOwner, null, 12);
                    flow = FlowKt.flow(lambda);
                } else if (effect instanceof SendChatRateMessage) {
                    SendChatRateMessage rateMessage = (SendChatRateMessage) effect;
                    EffectLambda lambda = new EffectLambda(cacheOwner, rateMessage, null, 9);
                    flow = FlowKt.flow(lambda);
                } else if (effect instanceof SendChatFeedbackMessage) {
                    SendChatFeedbackMessage feedbackMessage = (SendChatFeedbackMessage) effect;
                    EffectLambda lambda = new EffectLambda(cacheOwner, feedbackMessage, null, 8);
                    flow = FlowKt.flow(lambda);
                } else if (effect instanceof LoadRemoteAttachment) {
                    LoadRemoteAttachment attachment = (LoadRemoteAttachment) effect;
                    EffectLambda lambda = new EffectLambda(attachment, cacheOwner, null, 11);
                    flow = FlowKt.flow(lambda);
                } else {
                    // A ChatCommand outside these cases throws NoWhenBranchMatchedException during
                    // invoke, before any flow exists.
                    if (!(effect instanceof SynchronizeMessages)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SynchronizeMessages synchronize = (SynchronizeMessages) effect;
                    EffectLambda lambda = new EffectLambda(synchronize, cacheOwner, null, 10);
                    flow = FlowKt.flow(lambda);
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Every chat branch, including the stateFlow returned for OBSERVE_STATE, gets this
                // same tail: flowOn IO, then a WrappedFlow with RecoveryHandler variant 1.
                Flow flowOnIo = FlowKt.flowOn(flow, Dispatchers.getIO());
                RecoveryHandler catchHandler = new RecoveryHandler(3, null, 1);
                return new WrappedFlow(flowOnIo, catchHandler);
            }
            case 2: {
                DataAction action = (DataAction) o;
                Continuation continuation = (Continuation) o1;
                SessionManager sessionManager = (SessionManager) receiver;
                Intrinsics.checkNotNullParameter(action, "effect");
                Flow flow;
                // Unlike kinds 0 and 1, only some data actions move to IO: LoadDataByCountry,
                // SaveUiThemeNode, UpdateUserSelectedLanguage, ReloadData and ApplyData.
                // SavePreferredCountry, UserStateChanged, RefreshData, ClearData and StoreData run
                // in the collector's context.
                if (action instanceof LoadDataByCountry) {
                    SessionSyncer syncer = new SessionSyncer(sessionManager, action, null, 2);
                    Flow syncFlow = FlowKt.flow(syncer);
                    // merge collects the sync flow and the two transformLatest flows at the same
                    // time and completes only after all three complete. A new state or session
                    // update cancels the handler still working on the previous one.
                    Flow merged = FlowKt.merge(new EffectFlow(syncFlow, sessionManager, 7),
                            FlowKt.transformLatest(sessionManager.stateUpdates, new LatestHandler(3, null, 4)),
                            FlowKt.transformLatest(sessionManager.sessionUpdates, new LatestHandler(3, null, 5)));
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    flow = FlowKt.flowOn(merged, Dispatchers.getIO());
                } else if (action instanceof SavePreferredCountry) {
                    SessionSyncer syncer = new SessionSyncer(sessionManager, action, null, 0);
                    flow = FlowKt.flow(syncer);
                } else if (action instanceof SaveUiThemeNode) {
                    SaveUiThemeNode themeNode = (SaveUiThemeNode) action;
                    EffectLambda lambda = new EffectLambda(sessionManager, themeNode, null, 18);
                    Flow lambdaFlow = FlowKt.flow(lambda);
                    EffectFlow effectFlow = new EffectFlow(lambdaFlow, themeNode, 8);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    flow = FlowKt.flowOn(effectFlow, Dispatchers.getIO());
                } else if (action instanceof UpdateUserSelectedLanguage) {
                    UpdateUserSelectedLanguage language = (UpdateUserSelectedLanguage) action;
                    EffectLambda lambda = new EffectLambda(sessionManager, language, null, 16);
                    Flow lambdaFlow = FlowKt.flow(lambda);
                    FlowRunner runner = new FlowRunner(lambdaFlow, sessionManager, language);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // flowOn sits between FlowRunner and transformLatest, so FlowRunner and the
                    // language lambda run on IO while the StateReducer transform runs in the
                    // collector's context.
                    flow = FlowKt.transformLatest(FlowKt.flowOn(runner, Dispatchers.getIO()),
                            (Function3) new StateReducer(null, sessionManager, language));
                } else if (action instanceof UserStateChanged) {
                    UserStateChanged stateChanged = (UserStateChanged) action;
                    TaskLambda task = new TaskLambda(sessionManager, stateChanged, null, 20);
                    flow = FlowKt.flow(task);
                } else if (action instanceof RefreshData) {
                    SessionSyncer syncer = new SessionSyncer(sessionManager, null, 4);
                    flow = FlowKt.flow(syncer);
                } else if (action instanceof ReloadData) {
                    SessionSyncer syncer = new SessionSyncer(sessionManager, null, 3);
                    Flow syncFlow = FlowKt.flow(syncer);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    flow = FlowKt.flowOn(syncFlow, Dispatchers.getIO());
                } else if (action instanceof ApplyData) {
                    ApplyData applyData = (ApplyData) action;
                    EffectLambda lambda = new EffectLambda(sessionManager, applyData, null, 20);
                    Flow lambdaFlow = FlowKt.flow(lambda);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    flow = FlowKt.flowOn(lambdaFlow, Dispatchers.getIO());
                } else if (action instanceof ClearData) {
                    ClearData clearData = (ClearData) action;
                    SessionSyncer syncer = new SessionSyncer(sessionManager, null, 1);
                    flow = FlowKt.flow(syncer);
                } else {
                    if (!(action instanceof StoreData)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    StoreData storeData = (StoreData) action;
                    EffectLambda lambda = new EffectLambda(sessionManager, storeData, null, 19);
                    flow = FlowKt.flow(lambda);
                }
                // Data actions use RecoveryHandler variant 0, as the analytic kind does, not the
                // variant 1 used by the chat and session kinds.
                RecoveryHandler recovery = new RecoveryHandler(3, null, 0);
                return new WrappedFlow(flow, recovery);
            }
            case 3: {
                // There is no null check here: a null state fails both equality tests and the
                // instanceof test, and ends in NoWhenBranchMatchedException.
                PsUpdateState state = (PsUpdateState) o;
                Continuation continuation = (Continuation) o1;
                // The event is logged synchronously inside invoke, and the branch returns Unit
                // rather than a flow.
                BetAnalytics analytics = ((InitViewModel) receiver).betAnalytics;
                if (Intrinsics.areEqual(state, PsUpdateCompleted.INSTANCE)) {
                    AnalyticsSetup logger = analytics.getAnalytics();
                    Bundle bundle = Bundle.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
                    logger.logEvent("ps_update_completed", bundle);
                } else if (Intrinsics.areEqual(state, PsUpdateProgress.INSTANCE)) {
                    AnalyticsSetup logger = analytics.getAnalytics();
                    Bundle bundle = Bundle.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
                    logger.logEvent("ps_update_progress", bundle);
                } else {
                    if (!(state instanceof PsUpdateShown)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PsUpdateShown shown = (PsUpdateShown) state;
                    boolean available = shown.available;
                    boolean mandatory = shown.mandatory;
                    // The two flags are joined with a plus sign; for example, available true and
                    // mandatory false give update_state "true+false".
                    String updateState = available + "+" + mandatory;
                    analytics.getAnalytics().logEvent("ps_update_shown",
                            BundleKt.bundleOf(new Pair("update_state", updateState)));
                }
                return unit;
            }
            case 4: {
                SessionEffect effect = (SessionEffect) o;
                Continuation continuation = (Continuation) o1;
                DomainSideEffectHandler handler = (DomainSideEffectHandler) receiver;
                // A null effect throws here; every branch below returns a cold flow, and a session
                // effect of any other type throws NoWhenBranchMatchedException.
                Intrinsics.checkNotNullParameter(effect, "effect");
                Flow flow;
                // CheckAppUpdate, RunPrefetch, CheckSiteAvailability, ResolveCountry and
                // ReadPlayUpdateInfo move to IO. CheckAgeGate and StorePreferredCountry stay in the
                // collector's context.
                if (effect instanceof CheckAppUpdate) {
                    SessionTask task = new SessionTask(handler, null, 1);
                    Flow taskFlow = FlowKt.flow(task);
                    flow = FlowKt.flowOn(taskFlow, Dispatchers.getIO());
                } else if (effect instanceof CheckAgeGate) {
                    EndSessionTask task = new EndSessionTask(handler, null);
                    flow = FlowKt.flow(task);
                } else if (effect instanceof RunPrefetch) {
                    SessionStarter starter = new SessionStarter(handler, null, 2);
                    Flow starterFlow = FlowKt.flow(starter);
                    flow = FlowKt.flowOn(starterFlow, Dispatchers.getIO());
                } else if (effect instanceof StorePreferredCountry) {
                    StorePreferredCountry storeCountry = (StorePreferredCountry) effect;
                    EffectLambda lambda = new EffectLambda(handler, storeCountry, null, 22);
                    flow = FlowKt.flow(lambda);
                } else if (effect instanceof CheckSiteAvailability) {
                    CheckSiteAvailability availabilityCheck = (CheckSiteAvailability) effect;
                    EffectLambda lambda = new EffectLambda(handler, availabilityCheck, null, 21);
                    Flow lambdaFlow = FlowKt.flow(lambda);
                    // MappedFlow sits upstream of flowOn, so the mapping also runs on IO.
                    MappedFlow mapped = new MappedFlow(lambdaFlow, 3);
                    flow = FlowKt.flowOn(mapped, Dispatchers.getIO());
                } else if (effect instanceof ResolveCountry) {
                    SessionTask task = new SessionTask(handler, null, 0);
                    Flow taskFlow = FlowKt.flow(task);
                    MappedFlow mapped = new MappedFlow(taskFlow, 1);
                    SessionFallback fallback = new SessionFallback(4, null);
                    // MappedFlow variant 1 and the EffectFlow with SessionFallback are both
                    // upstream of flowOn, so all of ResolveCountry's steps run on IO.
                    EffectFlow effectFlow = new EffectFlow(mapped, fallback, 10);
                    flow = FlowKt.flowOn(effectFlow, Dispatchers.getIO());
                } else {
                    if (!(effect instanceof ReadPlayUpdateInfo)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ReadPlayUpdateInfo playUpdate = (ReadPlayUpdateInfo) effect;
                    TaskLambda task = new TaskLambda(playUpdate, null, 22);
                    // Reading Play's answer is followed by a latest-only transform that uses
                    // the session handler.
                    Flow latest = FlowKt.transformLatest(FlowKt.flow(task), (Function3) new HandlerLambda(null, handler, 5));
                    flow = FlowKt.flowOn(latest, Dispatchers.getIO());
                }
                // Session effects use RecoveryHandler variant 1, as chat commands do.
                RecoveryHandler recovery = new RecoveryHandler(3, null, 1);
                return new WrappedFlow(flow, recovery);
            }
            default: {
                NavigationEffect effect = (NavigationEffect) o;
                Continuation continuation = (Continuation) o1;
                // The events are emitted during invoke through the bus's static fields, and the
                // branch returns Unit.
                NavigationEventBus navigator = ((InitViewModel) receiver).navigationManager;
                // NoInternet and CountrySelector go to navigationEventsBackup (dialogs); every
                // other effect goes to navigationEvents.
                if (effect instanceof UnsupportedCountryEffect) {
                    NavigationEventBus.navigationEvents.emit(NavigationEvent.UnsupportedCountry.INSTANCE);
                } else if (effect instanceof GamblingRisksEffect) {
                    Country country = ((GamblingRisksEffect) effect).country;
                    // A GamblingRisksEffect with a null country throws here, before anything is
                    // emitted.
                    Intrinsics.checkNotNullParameter(country, "country");
                    NavigationEventBus.navigationEvents.emit(new NavigationEvent.RenraLio(country));
                } else if (effect instanceof UpdateEffect) {
                    NavigationEventBus.navigationEvents.emit(NavigationEvent.Update.INSTANCE);
                } else if (effect instanceof BrowserEffect) {
                    NavigationEventBus.navigationEvents.emit(NavigationEvent.Browser.INSTANCE);
                } else if (effect instanceof NoInternetEffect) {
                    NavigationEventBus.navigationEventsBackup.emit(DialogNavigationEvent.NoInternet.INSTANCE);
                } else if (effect instanceof AgeVerificationEffect) {
                    NavigationEventBus.navigationEvents.emit(NavigationEvent.AgeVerification.INSTANCE);
                } else {
                    // A NavigationEffect not listed above throws NoWhenBranchMatchedException and
                    // emits nothing.
                    if (!(effect instanceof CountrySelectorEffect)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    NavigationEventBus.navigationEventsBackup.emit(new DialogNavigationEvent.CountrySelector(false));
                }
                return unit;
            }
        }
    }

    @Override
    public final String toString() {
        // The text comes from Kotlin's lambda renderer, not from functionName or signature.
        return Reflection.renderLambdaToString(this);
    }
}
