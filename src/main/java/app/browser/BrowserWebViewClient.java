/*
 * Intercepts each navigation the WebView reports through this request-based callback. The URL goes
 * to urlLoader.urlHandler, and the WebView is stopped and destroyed instead of loading it.
 */
package app.browser;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserChromeClient urlLoader;

    public BrowserWebViewClient(BrowserChromeClient urlLoader) {
        super();
        this.urlLoader = urlLoader;
    }

    /**
     * Hands the requested URL to the host and tears this WebView down instead of navigating in it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        String urlString;
        if (url != null) {
            urlString = url.toString();
        } else {
            urlString = null;
        }
        // A request without a URL reaches the handler as an empty string, never as null.
        String target = urlString == null ? "" : urlString;
        urlLoader.urlHandler.invoke(target);
        view.stopLoading();
        // After destroy this WebView must not be used again. Returning true keeps it from loading
        // the URL itself.
        view.destroy();
        return true;
    }
}
