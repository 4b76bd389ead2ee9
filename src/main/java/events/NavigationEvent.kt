package events

/**
 * A link that the browser should open, sent on NavigationEventBus.eventFlow: handed out once
 * (StageDispatcher 3), so the bus may replay it to a browser that starts after the tap.
 */
typealias NavigationEvent = app.wrapper.ConsumableEvent
