/*
 * Gives other components lazy access to BrowserFragment state, with kind choosing what invoke
 * returns. It returns the current WebView, the page load options or the stored theme colors; kind
 * 1 instead dismisses the error alert dialog and returns Unit.
 */
package app.browser;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserStateSupplier implements Function0 {
    public final int kind;
    public final BrowserFragment fragment;

    public BrowserStateSupplier(BrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The WebView is null until the fragment has one, so callers must handle null.
                    return fragment.webView;
                }
            case 1:
                {
                    BrowserFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AlertDialog errorAlertDialog = fragment.errorAlertDialog;
                    if (errorAlertDialog != null) {
                        errorAlertDialog.dismiss();
                    }
                    // The field is cleared even when it is already null, so repeated calls are
                    // harmless. Listener kinds 0 and 1 clear the same field.
                    fragment.errorAlertDialog = null;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BrowserFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The LoadPage branch of BrowserEventHandler writes this just before each
                    // loadUrl, so the value reflects the latest page request made there.
                    return fragment.pageLoadOptions;
                }
            default:
                {
                    BrowserFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Object colors = fragment.themeState.get();
                    Intrinsics.checkNotNullExpressionValue(colors, "get(...)");
                    // A null value fails the check with NullPointerException, and a value that is
                    // not a List fails the cast.
                    return (List) colors;
                }
        }
    }
}
