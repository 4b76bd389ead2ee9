/*
 * Exposes the root ConstraintLayout of a view-binding layout that also holds a check box and two
 * text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Only the root is stored; the check box and both text views are accepted but kept in no
     * field.
     */
    public CheckBoxTextBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
    }

    @Override  // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
