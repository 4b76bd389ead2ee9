/*
 * Wraps a single ConstraintLayout as a view binding whose root is that layout, keeping no child
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
