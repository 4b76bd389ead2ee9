/*
 * Bundles a WebView, a callback id and a payload so that a passkey outcome can be posted as a
 * Runnable and reported to the page by evaluating script. evaluateJavascript has to be called on
 * the WebView's UI thread, so this Runnable must run there.
 */
package app.browser;

import android.webkit.WebView;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

// Delivers a passkey error (type 0) or a passkey result to the page
public final class PasskeyCallbackRunnable implements Runnable {
    public final int type;
    public final String callbackId;
    public final String payload;
    public final WebView webView;

    /**
     * Arguments come in the order webView, callbackId, payload, type; the payload is error text
     * for type 0 and JSON text for any other type.
     */
    public PasskeyCallbackRunnable(WebView webView, String str, String str2, int i) {
        this.type = i;
        this.webView = webView;
        this.callbackId = str;
        this.payload = str2;
    }

    @Override
    public final void run() {
        // Any type other than 0 takes the result branch.
        switch (this.type) {
            case 0:
                WebView webView = this.webView;
                Intrinsics.checkNotNullParameter(webView, "$webView");
                String str = this.callbackId;
                Intrinsics.checkNotNullParameter(str, "$callbackId");
                String str2 = this.payload;
                Intrinsics.checkNotNullParameter(str2, "$error");
                // JSONObject.quote wraps each value in double quotes and escapes it, so an id of
                // a"b reaches the page as "a\"b".
                webView.evaluateJavascript("window.__onPasskeyError(" + JSONObject.quote(str) + ", " + JSONObject.quote(str2) + ");", null);
                break;
            default:
                WebView webView2 = this.webView;
                Intrinsics.checkNotNullParameter(webView2, "$webView");
                String str3 = this.callbackId;
                Intrinsics.checkNotNullParameter(str3, "$callbackId");
                String str4 = this.payload;
                Intrinsics.checkNotNullParameter(str4, "$json");
                // The payload is inserted without quoting, so it must be valid JSON; for example
                // {"ok":true} arrives at the page as an object, not a string.
                webView2.evaluateJavascript("window.__onPasskeyResult(" + JSONObject.quote(str3) + ", " + str4 + ");", null);
                break;
        }
    }
}
