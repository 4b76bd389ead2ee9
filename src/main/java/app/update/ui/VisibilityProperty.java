/*
 * Exposes a view's visibility as a mutable Kotlin property reference bound to that view, so
 * UpdateFragment can feed Boolean LiveData values into it through a callback. get reports true
 * only for VISIBLE. setVisible maps true to VISIBLE and false to GONE.
 */
package app.update.ui;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KCallable;

/**
 * Bound reference to a view's visibility, read and written as a Boolean.
 */
public final class VisibilityProperty extends MutablePropertyReference0Impl {
    /**
     * Chooses a branch in get and setVisible, and both branches behave the same for every kind.
     */
    public final int kind;

    public VisibilityProperty(Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final KCallable computeReflected() {
        // Returns itself as the reflected callable instead of resolving one.
        return this;
    }

    public final void setVisible(Object value) {
        switch (kind) {
            case 0:
                ((View) receiver).setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            default:
                ((View) receiver).setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // INVISIBLE and GONE both read as false, so reading a value and writing it back
                // turns INVISIBLE into GONE.
                return ((View) receiver).getVisibility() == View.VISIBLE;
            default:
                return ((View) receiver).getVisibility() == View.VISIBLE;
        }
    }
}
