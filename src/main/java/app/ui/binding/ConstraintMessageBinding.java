/*
 * Holds a view binding for a ConstraintLayout root and one message TextView; getRoot returns the
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintMessageBinding implements ViewBinding {
    public final TextView messageView;
    public final ConstraintLayout rootView;

    /**
     * Both views are marked non-null by annotation and stored without runtime checks.
     */
    public ConstraintMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override  // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
