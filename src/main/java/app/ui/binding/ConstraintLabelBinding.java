/*
 * Holds a view binding for a ConstraintLayout root and one label TextView, with getRoot returning
 * the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLabelBinding implements ViewBinding {
    public final TextView labelView;
    public final ConstraintLayout rootView;

    /**
     * Stores the root and the label as given, with no checks.
     */
    public ConstraintLabelBinding(ConstraintLayout rootView, TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
