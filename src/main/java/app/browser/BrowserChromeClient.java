package app.browser;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/**
 * Answers the page's window.open with a throw-away WebView whose client hands the first URL to
 * urlHandler (the view model's new-window event) and destroys itself.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public final Function1 urlHandler;

    public BrowserChromeClient(Function1 urlHandler) {
        this.urlHandler = urlHandler;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView popup = new WebView(view.getContext());
        popup.setWebViewClient(new BrowserWebViewClient(this));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
