package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a view binding for a LinearLayout container with an image view and a text view, plus a
 * kind number fixed at construction.
 */
public final class LinearImageBinding implements ViewBinding {
    /**
     * Has no effect on the result of getRoot.
     */
    public final int kind;

    public final LinearLayout container;
    public final AppCompatImageView imageView;
    public final TextView textView;

    public LinearImageBinding(
        LinearLayout container,
        AppCompatImageView imageView,
        TextView textView, int kind) {
        this.kind = kind;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }


    @Override
    @NonNull
    public View getRoot() {
        // Every kind value, 0 or any other, returns container.
        switch (kind) {
            case 0: return this.container;
            default: return this.container;
        }
    }
}
