/*
 * Turns WebView callbacks into event objects sent through one CallbackAdapter sink, and decides
 * which navigations stay inside the WebView. Page callbacks also touch supplied state: a page
 * start runs the tracker supplier, and a page finish may clear back/forward history once per
 * PageHistoryState. Renderer loss goes first to a separate handler that receives the dead WebView,
 * then is announced as an event. URL overrides hand off telephone links, matches from a supplied
 * list, three fixed host substrings and non-http URLs to the sink instead of loading them.
 */
package app.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.event2.ErrorReceived;
import events.LogoutDetected;
import app.event2.PageFinished;
import events.PageStarted;
import events.RenderGone;
import app.event2.SslErrorReceived;
import app.event2.TelephoneOpenAttempt;
import app.event2.UnknownLinkScheme;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import state.PageHistoryState;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Supplies the PageHistoryState read after each page load to decide whether to clear history.
     */
    public final BrowserStateSupplier historyResetFlag;
    public final CallbackAdapter eventSink;
    public final CallbackAdapter renderGoneHandler;
    /**
     * Supplies strings matched as plain substrings anywhere in a URL, not only at its start; the
     * list is fetched again on every override call.
     */
    public final BrowserStateSupplier blockedSchemes;

    public final BrowserStateSupplier pageStartTracker;

    /**
     * The three suppliers share one type, so only argument order tells them apart.
     */
    public AppWebViewClient(BrowserStateSupplier pageStartTracker, BrowserStateSupplier historyResetFlag, CallbackAdapter renderGoneCallback, CallbackAdapter eventSink, BrowserStateSupplier blockedSchemes) {
        this.pageStartTracker = pageStartTracker;
        this.historyResetFlag = historyResetFlag;
        this.renderGoneHandler = renderGoneCallback;
        this.eventSink = eventSink;
        this.blockedSchemes = blockedSchemes;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        PageHistoryState state = (PageHistoryState) this.historyResetFlag.invoke();
        // The stored value is handed out only once; later reads yield null.
        Object oldValue;
        if (state.resetPending) {
            oldValue = null;
        } else {
            state.resetPending = true;
            oldValue = state.value;
        }
        // Only Boolean.TRUE clears history; null, FALSE or any other stored value leaves it.
        // PageFinished is emitted after the clear.
        if (Intrinsics.areEqual(oldValue, Boolean.TRUE)) {
            view.clearHistory();
        }
        eventSink.invoke(new PageFinished(url));
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // The tracker runs and PageStarted is emitted before the superclass call.
        pageStartTracker.invoke();
        eventSink.invoke(PageStarted.INSTANCE);
        super.onPageStarted(view, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(webResourceError, "error");
        super.onReceivedError(view, request, webResourceError);
        if (Build.VERSION.SDK_INT >= 23) {
            // Error details are read here but their results are not used.
            webResourceError.getErrorCode();
            CharSequence description = webResourceError.getDescription();
            Uri failingUrl = request.getUrl();
            Objects.toString(description);
            Objects.toString(failingUrl);
            webResourceError.getErrorCode();
            CharSequence description2 = webResourceError.getDescription();
            Uri failingUrl2 = request.getUrl();
            Objects.toString(description2);
            Objects.toString(failingUrl2);
        }
        // getUrl may be null here; ErrorReceived then carries a null URL instead of failing.
        Uri url = request.getUrl();
        eventSink.invoke(new ErrorReceived(url != null ? url.toString() : null));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        error.toString();
        error.toString();
        // The superclass is not called, so the handler is neither proceeded nor cancelled here;
        // the load waits until whoever receives SslErrorReceived acts on the handler.
        eventSink.invoke(new SslErrorReceived(handler, error));
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(renderProcessGoneDetail, "detail");
        // The handler receives the dead view before RenderGone is emitted; returning true tells
        // the framework the app has handled the loss, so the app process is not killed.
        renderGoneHandler.invoke(view);
        eventSink.invoke(RenderGone.INSTANCE);
        return true;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        CollectionsKt.joinToString(request.getRequestHeaders().entrySet(), ", ", "", "", -1, "...", null);
        Objects.toString(url);
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        // Returning false lets the WebView load the URL itself; returning true means the sink now
        // owns the navigation.
        if (url == null) {
            return false;
        }
        String urlString = url.toString();
        if (urlString == null) {
            return false;
        }
        List list = (List) this.blockedSchemes.invoke();
        // This case-sensitive tel: test runs before all others, so "tel:123" becomes
        // TelephoneOpenAttempt even when the blocked list also matches it.
        if (StringsKt.startsWith(urlString, "tel:", false)) {
            eventSink.invoke(new TelephoneOpenAttempt(urlString));
            return true;
        }
        boolean isLogout = StringsKt.contains(urlString, "/logout", false);
        CallbackAdapter sink = this.eventSink;
        // A logout URL is reported only when it also contains "nextPath", e.g.
        // ".../logout?nextPath=/home"; false is still returned so the WebView loads it. A
        // "/logout" URL without "nextPath" goes on to the checks below.
        if (isLogout && StringsKt.contains(urlString, "nextPath", false)) {
            sink.invoke(LogoutDetected.INSTANCE);
            return false;
        }
        // Any of these three substrings sends the URL to the final branch, which hands it off as
        // UnknownLinkScheme without consulting the list.
        if (!StringsKt.contains(urlString, "//m.me", false) && !StringsKt.contains(urlString, "//t.me", false) && !StringsKt.contains(urlString, "facebook.com", false)) {
            boolean nonHttp = false;
            Object found = null;
            // Linear search for the first list entry contained in the URL; an empty list leaves
            // found null.
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (StringsKt.contains(urlString, (String) next, false)) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            String matched = (String) found;
            if (matched != null) {
                Uri target = request.getUrl();
                Intrinsics.checkNotNullExpressionValue(target, "getUrl(...)");
                sink.invoke(new UnknownLinkScheme(target));
                return true;
            }
            if (!StringsKt.startsWith(urlString, "http", false) && !StringsKt.startsWith(urlString, "https", false)) {
                nonHttp = true;
            }
            if (nonHttp) {
                Uri target = request.getUrl();
                Intrinsics.checkNotNullExpressionValue(target, "getUrl(...)");
                sink.invoke(new UnknownLinkScheme(target));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
        Uri target = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(target, "getUrl(...)");
        sink.invoke(new UnknownLinkScheme(target));
        return true;
    }
}
