/*
 * Holds a view binding for a ConstraintLayout root and one AppCompatImageView, and returns the
 * layout as its root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;

    /**
     * Both references are stored as given, with no checks; the image stays reachable through
     * imageView.
     */
    public ConstraintImageBinding(ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override  // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
