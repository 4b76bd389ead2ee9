package com.ixravia.bet.ui.common.navigation;

import flow.Z_2;
import flow.a0;

import event.EventStream;

public final class NavigationEventBus {
    public static final NavigationEventBus INSTANCE = new NavigationEventBus();
    public static final Z_2 eventFlow;

    static {
        n6.a_2 overflow = n6.a_2.SUSPEND;
        eventFlow = a0.b(0, 2);
    }

    public static final EventStream navigationEvents = new EventStream();
    public static final EventStream pendingNavigationEvents = new EventStream();
    /**
     * This is the same object as pendingNavigationEvents, not a copy. Anything emitted on one
     * appears on both.
     */
    public static final EventStream navigationEventsBackup = pendingNavigationEvents;

    /**
     * Emits only on navigationEvents, not on pendingNavigationEvents.
     */
    public static void sendInit() {
        navigationEvents.emit(NavigationEvent.Init.INSTANCE);
    }
}
