package app.nointernet;

import Z2.FlowEmitter;
import Z2.FlowTransform;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import l6.H_2;

import flow.G_2;
import kotlinx.coroutines.flow.SafeFlow;
import flow.a0;
import flow.l_2;

import q2.ConnectionChecker;
import q2.ConnectionPoller;

import w2.BaseViewModel;

import x2.EventStream;

/**
 * The mutable and public fields share the same objects. The public names exist only to read and
 * observe.
 */
public final class NoInternetViewModel extends BaseViewModel {
    public final NavigationEventBus navigationManager;
    public final EventStream mutableRecovered;
    public final EventStream recovered;
    public final B_2 mutableReloadVisible;
    public final B_2 reloadVisible;

    /**
     * Construction starts both pipelines immediately, each collected in the scope passed to a0.r.
     */
    public NoInternetViewModel(ConnectionChecker connectionChecker, NavigationEventBus navigationManager) {
        Intrinsics.checkNotNullParameter(connectionChecker, "connectionChecker");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.navigationManager = navigationManager;
        EventStream eventStream = new EventStream();
        this.mutableRecovered = eventStream;
        this.recovered = eventStream;
        // The reload button starts hidden.
        B_2 reloadVisibleData = new B_2(Boolean.FALSE);
        this.mutableReloadVisible = reloadVisibleData;
        this.reloadVisible = reloadVisibleData;

        // Poll the connection every 2 seconds and report once it is back
        ConnectionPoller connectionPoller = new ConnectionPoller(2L, connectionChecker, null);
        l_2 connectionFlow = a0.h(new SafeFlow(connectionPoller));
        FlowTransform firstStage = new FlowTransform(connectionFlow, 5);
        FlowTransform secondStage = new FlowTransform(firstStage, 6);
        s6.e_2 dispatcher = H_2.a;
        l_2 recoveredFlow = a0.p(secondStage, dispatcher);
        ConnectionStateCollector recoveredCollector = new ConnectionStateCollector(this, null, 0);
        a0.r(new G_2(1, recoveredCollector, recoveredFlow), M_2.e(this));

        FlowEmitter reloadEmitter = new FlowEmitter(2, null, 4);
        l_2 reloadFlow = a0.p(new SafeFlow(reloadEmitter), dispatcher);
        // This collector only ever posts TRUE, so once shown, the button stays visible unless
        // other code resets it.
        ConnectionStateCollector reloadCollector = new ConnectionStateCollector(this, null, 1);
        a0.r(new G_2(1, reloadCollector, reloadFlow), M_2.e(this));
    }
}
