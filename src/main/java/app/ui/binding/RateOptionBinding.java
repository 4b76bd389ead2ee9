/*
 * Holds one rating option row's icon, title, subtitle and inner layout, plus an int kind, all set
 * once by the constructor. getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * A rating option row of the chat's rating block; the row layout is also its root.
 */
public final class RateOptionBinding implements ViewBinding {
    /**
     * An int tag stored as given, with no range check. Nothing in this class reads it.
     */
    public final int kind;
    public final LinearLayout root;
    public final AppCompatImageView iconView;
    public final LinearLayout rowLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public RateOptionBinding(LinearLayout root, AppCompatImageView iconView, LinearLayout rowLayout, TextView titleView, TextView subtitleView, int kind) {
        this.kind = kind;
        this.root = root;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns root, the first constructor argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
