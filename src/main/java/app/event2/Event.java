package app.event2;

import app.web.event.WebAction;

/**
 * Common parent of the browser screen's input events: user actions, WebView events, navigation
 * events and loaded states.
 */
public abstract class Event implements WebAction {
}
