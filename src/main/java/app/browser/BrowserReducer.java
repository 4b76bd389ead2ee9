/*
 * Holds fragment-result callbacks, where kind selects both the behaviour and what target is. Kind
 * 0 treats target as the BrowserFragment: it reloads the page and, if the live chat dialog is
 * open, relays an empty key_refresh_chat result on the child fragment manager. Kind 1 treats
 * target as a LiveChatDialogFragment and emits LoadHistory to its view model. Any other kind does
 * nothing.
 */
package app.browser;

import android.os.Bundle;
import android.webkit.WebView;

import app.chat.events.LoadHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import livechat.ui.LiveChatDialogFragment;

/**
 * Kinds 0 and 1 react to fragment results.
 */
public final class BrowserReducer implements Function2 {
    public final int kind;
    public final Object target;

    public BrowserReducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = (BrowserFragment) this.target;
                    String key = (String) first;
                    Bundle bundle = (Bundle) second;
                    Intrinsics.checkNotNullParameter(key, "<unused var>");
                    // The result key and bundle must be non-null but are otherwise unused, so any
                    // result delivered to this callback triggers the same reload.
                    Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        webView.loadUrl("javascript:window.location.reload( true )");
                    }
                    if (fragment.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") != null) {
                        // The result is sent only while the dialog exists under the tag
                        // BrowserEventHandler uses for it. Bundle.EMPTY is used because the signal
                        // carries no data.
                        fragment.getChildFragmentManager().setFragmentResult("key_refresh_chat", Bundle.EMPTY);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LiveChatDialogFragment fragment = (LiveChatDialogFragment) this.target;
                    String key = (String) first;
                    Bundle bundle = (Bundle) second;
                    Intrinsics.checkNotNullParameter(key, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                    // The event is sent with tryEmit, and its result is ignored.
                    fragment.getViewModel().effectFlow.tryEmit(LoadHistory.LoadHistory);
                    return Unit.INSTANCE;
                }
            // Kinds 2, 3 and the default were library bodies (kotlin's delimited-ranges search, the flow
            // invariant check) merged into this class; the libraries run their own.
            default:
                return Unit.INSTANCE;
        }
    }
}
