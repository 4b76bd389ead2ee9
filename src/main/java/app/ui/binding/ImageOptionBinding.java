package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * An attached image of an image message (the layout for primary-layout attachments). The image is the layout's root.
 */
public final class ImageOptionBinding implements ViewBinding {
    public final AppCompatImageView rootView;
    public final AppCompatImageView imageView;

    public ImageOptionBinding(AppCompatImageView rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
