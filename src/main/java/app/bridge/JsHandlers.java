package app.bridge;

/**
 * What the page's bridge calls reach: eventHandler takes the page's user actions, themeCallback
 * applies a theme the page picked.
 */
public final class JsHandlers {
    public final Object eventHandler;
    public final Object themeCallback;

    public JsHandlers(Object eventHandler, Object themeCallback) {
        this.eventHandler = eventHandler;
        this.themeCallback = themeCallback;
    }
}
