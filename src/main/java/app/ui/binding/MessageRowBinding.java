package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A chat message row: kind 1 the image message row, kind 2 the text message row. The third and
 * fourth views are the bubble and the status line, in the order each delegate passes them.
 */
public final class MessageRowBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView avatarView;
    public final View thirdView;
    public final View fourthView;

    public MessageRowBinding(ConstraintLayout root, AppCompatImageView statusIcon, AppCompatImageView avatarView, View thirdView, View fourthView, int kind) {
        this.kind = kind;
        this.root = root;
        this.statusIcon = statusIcon;
        this.avatarView = avatarView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
