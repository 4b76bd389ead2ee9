/*
 * Drives the no-internet dialog with two flows started in the constructor. One polls the
 * connection until it first reports connected and then fires the recovered event. The other turns
 * the reload button on when it emits. Each public read field is the same object as its mutable
 * counterpart, so the fragment observes what the collectors write. Both collections run in
 * viewModelScope and end when the view model is cleared.
 */
package app.nointernet;

import app.effects.FlowEmitter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import connectivity.ConnectionChecker;
import connectivity.ConnectionPoller;

import viewmodel.BaseViewModel;

import event.EventStream;

public final class NoInternetViewModel extends BaseViewModel {
    public final NavigationEventBus navigationManager;
    public final EventStream mutableRecovered;
    public final EventStream recovered;
    public final MutableLiveData mutableReloadVisible;
    public final MutableLiveData reloadVisible;

    /**
     * Construction starts both pipelines immediately, each collected in the scope passed to launchIn.
     */
    public NoInternetViewModel(ConnectionChecker connectionChecker, NavigationEventBus navigationManager) {
        Intrinsics.checkNotNullParameter(connectionChecker, "connectionChecker");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.navigationManager = navigationManager;
        EventStream eventStream = new EventStream();
        this.mutableRecovered = eventStream;
        this.recovered = eventStream;
        // Starts FALSE, so the reload button stays hidden until the reload flow emits.
        MutableLiveData reloadVisibleData = new MutableLiveData(Boolean.FALSE);
        this.mutableReloadVisible = reloadVisibleData;
        this.reloadVisible = reloadVisibleData;

        // Poll the connection every 2 seconds and report once it is back
        ConnectionPoller connectionPoller = new ConnectionPoller(2L, connectionChecker, null);
        // conflate keeps only the latest connection state when the collector falls behind.
        Flow connectionFlow = FlowKt.conflate(FlowKt.flow((Function2) connectionPoller));
        // The two merged library operators: only a connected state passes, and the first one ends
        // the flow.
        Flow firstStage = FlowKt.filter(connectionFlow, (Function2) (connected, continuation) -> connected);
        Flow secondStage = FlowKt.take(firstStage, 1);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Polling and filtering run on the IO dispatcher, while the onEach collector stays on
        // viewModelScope's dispatcher.
        Flow recoveredFlow = FlowKt.flowOn(secondStage, dispatcher);
        ConnectionStateCollector recoveredCollector = new ConnectionStateCollector(this, null, 0);
        // Once take(1) passes a value, the upstream poller is cancelled, so polling stops after
        // recovery.
        FlowKt.launchIn(FlowKt.onEach(recoveredFlow, recoveredCollector), ViewModelKt.getViewModelScope(this));

        FlowEmitter reloadEmitter = new FlowEmitter(4);
        // Uses the same IO dispatcher; what FlowEmitter(4) emits is not inspected, only the fact
        // that it emits.
        Flow reloadFlow = FlowKt.flowOn(FlowKt.flow((Function2) reloadEmitter), dispatcher);
        ConnectionStateCollector reloadCollector = new ConnectionStateCollector(this, null, 1);
        FlowKt.launchIn(FlowKt.onEach(reloadFlow, reloadCollector), ViewModelKt.getViewModelScope(this));
    }
}
