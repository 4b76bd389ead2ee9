package app.update.ui;

import a6.l_2;

import android.view.View;

/**
 * Bound reference to a view's visibility, read and written as a Boolean.
 */
public final class VisibilityProperty extends l_2 implements g6.c_2, g6.e_2 {
    public final int kind;

    public VisibilityProperty(Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return get();
    }

    @Override
    public final g6.a_2 b() {
        return this;
    }

    /**
     * true shows the view, and false makes it GONE so it takes no layout space. A null value
     * throws.
     */
    public final void f(Object value) {
        switch (kind) {
            case 0:
                ((View) n).setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            default:
                ((View) n).setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((View) n).getVisibility() == View.VISIBLE;
            default:
                return ((View) n).getVisibility() == View.VISIBLE;
        }
    }
}
