package app.event2;

/**
 * Common parent of the browser screen's input events: user actions, WebView events, navigation
 * events and loaded states.
 */
public abstract class Event {
}
