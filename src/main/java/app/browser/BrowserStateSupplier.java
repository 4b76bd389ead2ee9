package app.browser;

import androidx.appcompat.app.D_2;

import java.util.List;

/**
 * kind 0 returns the current WebView, which may be null. Kind 1 dismisses the error dialog, kind 2
 * returns pageLoadOptions, and any other kind returns the theme colours.
 */
public final class BrowserStateSupplier implements Z5.a_2 {
    public final int kind;
    public final BrowserFragment fragment;

    public BrowserStateSupplier(BrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = this.fragment;
                    a6.i_2.e(fragment, "this$0");
                    return fragment.webView;
                }
            case 1:
                {
                    BrowserFragment fragment = this.fragment;
                    a6.i_2.e(fragment, "this$0");
                    D_2 errorAlertDialog = fragment.errorAlertDialog;
                    if (errorAlertDialog != null) {
                        // The dialog is dismissed only if present, but the reference is cleared
                        // either way.
                        errorAlertDialog.dismiss();
                    }
                    fragment.errorAlertDialog = null;
                    return L5.m_2.a;
                }
            case 2:
                {
                    BrowserFragment fragment = this.fragment;
                    a6.i_2.e(fragment, "this$0");
                    return fragment.pageLoadOptions;
                }
            default:
                {
                    BrowserFragment fragment = this.fragment;
                    a6.i_2.e(fragment, "this$0");
                    Object colors = fragment.themeState.get();
                    a6.i_2.d(colors, "get(...)");
                    // themeState must hold a non-null List; a null value fails the check, and
                    // another type fails the cast.
                    return (List) colors;
                }
        }
    }
}
