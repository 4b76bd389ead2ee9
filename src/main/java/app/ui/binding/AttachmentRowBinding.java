/*
 * Keeps the views of one attachment row in public final fields that the constructor sets once and
 * callers read directly; getRoot hands back the ConstraintLayout, so the whole row can be added to
 * or removed from a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A picked attachment above the chat input: thumbnail, name, size and a remove button.
 */
public final class AttachmentRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton button;
    public final AppCompatImageView imageView;
    public final TextView nameText;
    public final TextView codeText;

    /**
     * Stores each argument as given, with no null checks, so callers pass views already found in
     * the row's layout.
     */
    public AttachmentRowBinding(ConstraintLayout root, AppCompatImageButton button, AppCompatImageView imageView, TextView nameText, TextView codeText) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.nameText = nameText;
        this.codeText = codeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
