/*
 * Holds app-wide navigation streams as static fields: a MutableSharedFlow and two EventStream
 * objects. sendInit pushes NavigationEvent.Init onto navigationEvents.
 */
package com.ixravia.bet.ui.common.navigation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import event.EventStream;

public final class NavigationEventBus {
    public static final NavigationEventBus INSTANCE = new NavigationEventBus();
    public static final MutableSharedFlow eventFlow;

    static {
        // With SUSPEND, an emitter waits once the replay slot and the two extra buffer slots,
        // three values in all, are held for a subscriber that has not yet collected them.
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // The last link is replayed: a tap that starts the app sends it before the browser listens
        eventFlow = SharedFlowKt.MutableSharedFlow(1, 2, overflow);
    }

    public static final EventStream navigationEvents = new EventStream();
    public static final EventStream pendingNavigationEvents = new EventStream();
    /**
     * Points to the same EventStream object as pendingNavigationEvents, not to a copy.
     */
    public static final EventStream navigationEventsBackup = pendingNavigationEvents;

    public static void sendInit() {
        navigationEvents.emit(NavigationEvent.Init.INSTANCE);
    }
}
