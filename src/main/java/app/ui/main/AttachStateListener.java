package app.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;
import insets.WindowInsetsHolder;

import popup.CascadingPopup;
import androidx.appcompat.view.menu.StandardMenuPopup;

/**
 * One listener type for several targets. kind picks the behavior and the type target is cast to: 0
 * a View, 1 an f_2 draw listener, 2 a CascadingPopup, any other value a StandardMenuPopup.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void skipAttached(View view) {
    }

    private final void skipDetached(View view) {
    }

    private final void skipDefault(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0: {
                ((View) this.target).removeOnAttachStateChangeListener(this);
                // Pads the view by the status bar insets, and at the bottom by the navigation bar inset
                WindowInsetsHolder rootInsets = ViewCompat.getRootWindowInsets(view);
                Insets navigationBarInsets = null;
                // Root insets can be unavailable. Each side whose insets are missing pads 0.
                Insets statusBarInsets = rootInsets != null ? rootInsets.impl.getInsets(1) : null;
                WindowInsetsHolder rootInsetsAgain = ViewCompat.getRootWindowInsets(view);
                if (rootInsetsAgain != null) {
                    navigationBarInsets = rootInsetsAgain.impl.getInsets(2);
                }
                // setPadding replaces any padding set in the layout.
                view.setPadding(statusBarInsets != null ? statusBarInsets.left : 0, statusBarInsets != null ? statusBarInsets.top : 0, statusBarInsets != null ? statusBarInsets.right : 0, navigationBarInsets != null ? navigationBarInsets.bottom : 0);
                return;
            }
            case 1:
                // The draw listener is added only once the view has a window. Removing this
                // listener right after makes it run for the first attach only.
                view.getViewTreeObserver().addOnDrawListener((io.sentry.android.core.internal.util.f_2) this.target);
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            // Kind 0 ignores detach.
            case 0:
                break;
            case 1:
                view.removeOnAttachStateChangeListener(this);
                break;
            case 2: {
                CascadingPopup popup = (CascadingPopup) this.target;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // A dead tree observer cannot have listeners removed, so it is swapped for the
                    // view's current observer first.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // This listener is removed on detach, so cleanup runs once.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            // Same cleanup as kind 2, for StandardMenuPopup targets. Every kind other than 0 to 2 must
            // carry one.
            default: {
                StandardMenuPopup popup = (StandardMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
