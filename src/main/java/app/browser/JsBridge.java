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

public final class JsBridge {
    public final JsHandlers callbacks;

    public JsBridge(JsHandlers jsHandlers) {
        this.callbacks = jsHandlers;
    }

    public final void setStateInPage(WebView view, String key, Object obj) {
        Objects.toString(obj);
        view.evaluateJavascript("try {\nsetAndroidState('" + key + "', " + obj + ");\n} catch (e) {\nwindow['" + key + "'] = " + obj + ";\n}", new EvaluationCallback(this, key, obj));
    }

    @JavascriptInterface
    public final void trackState(String login, String password, String area) {
        a6.i_2.e(login, "login");
        a6.i_2.e(password, "password");
        a6.i_2.e(area, "area");
        UserStateChanged event = new UserStateChanged(login, password, area);
        ((CallbackAdapter) this.callbacks.eventHandler).j(event);
    }

    @JavascriptInterface
    public void openChat() {
        ((CallbackAdapter) this.callbacks.eventHandler).j(ChatOpened.INSTANCE);
    }

    @JavascriptInterface
    public void setFlag(boolean z) {
        ((CallbackAdapter) this.callbacks.eventHandler).j(new UserLogout(z));
    }

    @JavascriptInterface
    public void setFlag() {
        ((CallbackAdapter) this.callbacks.eventHandler).j(new UserLogout(true));
    }

    @JavascriptInterface
    public void siteRdy() {
        ((CallbackAdapter) this.callbacks.eventHandler).j(SiteReady.INSTANCE);
    }

    @JavascriptInterface
    public void langSelected(String lang) {
        a6.i_2.e(lang, "lang");
        ((CallbackAdapter) this.callbacks.eventHandler).j(new LanguageSelected(lang));
    }

    @JavascriptInterface
    public void betPlaced(String action) {
        a6.i_2.e(action, "action");
        ((CallbackAdapter) this.callbacks.eventHandler).j(new BetPlaced(action));
    }

    @JavascriptInterface
    public final void openFlag() {
        ((CallbackAdapter) this.callbacks.eventHandler).j(FlagOpened.INSTANCE);
    }

    @JavascriptInterface
    public void themeChanged(String param) {
        a6.i_2.e(param, "param");
        boolean isLight = param.equals("light");
        JsHandlers jsHandlers = this.callbacks;
        ((ThemeCallback) jsHandlers.themeCallback).j(isLight);
        ((CallbackAdapter) jsHandlers.eventHandler).j(new UiThemeModeChanged(isLight));
    }
}
