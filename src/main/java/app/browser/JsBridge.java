/*
 * Exposes methods the page calls on window.AndroidJSBridge and turns each call into an event
 * object for the JsHandlers event handler, which onViewCreated points at the view model's
 * handleJsBrowserEvent. themeChanged also notifies the theme callback before it sends its event.
 * setProperty goes the other way: it runs a script in the page that calls setAndroidState with a
 * key and value, and assigns a window property of the same name if that call throws.
 */
package app.browser;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.bridge.JsHandlers;
import app.event2.BetPlaced;
import app.event2.ChatOpened;
import app.event2.FlagOpened;
import app.event2.LanguageSelected;
import app.event2.SiteReady;
import app.event2.UiThemeModeChanged;
import app.event2.UserLogout;
import app.event2.UserStateChanged;
import app.theme.ThemeCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
    public final JsHandlers callbacks;

    public JsBridge(JsHandlers jsHandlers) {
        this.callbacks = jsHandlers;
    }

    /**
     * obj is joined into the script as it stands, so it must already be a JavaScript literal; key
     * "x" with obj true gives setAndroidState('x', true), while a string value needs its own
     * quotes.
     */
    public final void setProperty(WebView view, String key, Object obj) {
        Objects.toString(obj);
        view.evaluateJavascript("try {\nsetAndroidState('" + key + "', " + obj + ");\n} catch (e) {\nwindow['" + key + "'] = " + obj + ";\n}", new EvaluationCallback(this, key, obj));
    }

    @JavascriptInterface
    public final void trackState(String login, String password, String area) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(area, "area");
        UserStateChanged event = new UserStateChanged(login, password, area);
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(event);
    }

    @JavascriptInterface
    public void openChat() {
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(ChatOpened.INSTANCE);
    }

    /**
     * This form passes the page's flag into UserLogout, while the form with no argument below
     * always passes true.
     */
    @JavascriptInterface
    public void setFlag(boolean z) {
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(new UserLogout(z));
    }

    @JavascriptInterface
    public void setFlag() {
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(new UserLogout(true));
    }

    @JavascriptInterface
    public void siteRdy() {
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(SiteReady.instance);
    }

    @JavascriptInterface
    public void langSelected(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(new LanguageSelected(lang));
    }

    @JavascriptInterface
    public void betPlaced(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(new BetPlaced(action));
    }

    @JavascriptInterface
    public final void openFlag() {
        ((CallbackAdapter) this.callbacks.eventHandler).invoke(FlagOpened.INSTANCE);
    }

    @JavascriptInterface
    public void themeChanged(String param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // Only the exact string "light" counts as light, so "Light" or "dark" both give false; the
        // theme callback is invoked before the event handler.
        boolean isLight = param.equals("light");
        JsHandlers jsHandlers = this.callbacks;
        ((ThemeCallback) jsHandlers.themeCallback).invoke(isLight);
        ((CallbackAdapter) jsHandlers.eventHandler).invoke(new UiThemeModeChanged(isLight));
    }
}
