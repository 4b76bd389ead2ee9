/*
 * Holds the chat list's divider row: a LinearLayout root with a title and an action text, set once
 * in the constructor. getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The divider row of the chat list: a title and an action text.
 */
public final class StatusBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView actionText;
    public final TextView titleText;

    /**
     * Stored unchecked in the order root, actionText, titleText. Both texts are TextViews, so
     * swapping them still compiles.
     */
    public StatusBinding(LinearLayout root, TextView actionText, TextView titleText) {
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
