/*
 * Reacts when a view is attached to or detached from its window, and kind chooses what happens.
 * Kind 0 applies window insets as padding on the first attach. Kind 1 registers the target as a
 * draw listener on attach and unregisters on detach. Other kinds act only on detach: they take the
 * popup's global layout listener off its stored tree observer, reaching the popup's fields by
 * reflection.
 */
package app.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

/**
 * One listener type for several targets. kind picks the behavior and the type target is cast to: 0
 * a View, 1 a FirstDrawDoneListener, 2 a CascadingMenuPopup, any other value a StandardMenuPopup.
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
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
                Insets navigationBarInsets = null;
                // Each inset stays null when the view reports no root insets, and setPadding below
                // then uses 0 for that side.
                Insets statusBarInsets = rootInsets != null ? rootInsets.getInsets(1) : null;
                WindowInsetsCompat rootInsetsAgain = ViewCompat.getRootWindowInsets(view);
                if (rootInsetsAgain != null) {
                    // Only the bottom of the navigation bar insets is used.
                    navigationBarInsets = rootInsetsAgain.getInsets(2);
                }
                // This replaces any existing padding. For example, status insets (0,24,0,0) with a
                // navigation bottom of 48 give padding (0,24,0,48).
                view.setPadding(statusBarInsets != null ? statusBarInsets.left : 0, statusBarInsets != null ? statusBarInsets.top : 0, statusBarInsets != null ? statusBarInsets.right : 0, navigationBarInsets != null ? navigationBarInsets.bottom : 0);
                return;
            }
            case 1:
                // A kind-1 target that is not a FirstDrawDoneListener throws ClassCastException
                // here. Unregistering afterwards keeps a later attach from adding a second draw
                // listener.
                view.getViewTreeObserver().addOnDrawListener((io.sentry.android.core.internal.util.FirstDrawDoneListener) this.target);
                view.removeOnAttachStateChangeListener(this);
                return;
            // Kinds 2 and above do nothing on attach.
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes no action on detach.
                break;
            case 1:
                view.removeOnAttachStateChangeListener(this);
                break;
            case 2: {
                Object popup = this.target;
                // A tree observer that is no longer alive rejects listener removal with
                // IllegalStateException, so the popup's stored observer is first replaced with the
                // view's current one.
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) popupField(popup, "mTreeObserver", null);
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        popupField(popup, "mTreeObserver", viewTreeObserver = view.getViewTreeObserver());
                    }
                    viewTreeObserver.removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) popupField(popup, "mGlobalLayoutListener", null));
                }
                // Unregistering here means the cleanup runs once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            // Any kind above 2 gets the same cleanup as kind 2.
            default: {
                Object popup = this.target;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) popupField(popup, "mTreeObserver", null);
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        popupField(popup, "mTreeObserver", viewTreeObserver = view.getViewTreeObserver());
                    }
                    viewTreeObserver.removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) popupField(popup, "mGlobalLayoutListener", null));
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }

    // appcompat's CascadingMenuPopup and StandardMenuPopup are package-private, and so are their
    // fields: this reads one by its name, or writes it first when value is not null.
    private static Object popupField(Object popup, String name, Object value) {
        try {
            // getDeclaredField searches only the popup's own class, not its superclasses. A
            // missing field or refused access surfaces as IllegalStateException.
            Field field = popup.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) {
                field.set(popup, value);
            }
            // The field is read back after a write, so a write returns the new value.
            return field.get(popup);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
