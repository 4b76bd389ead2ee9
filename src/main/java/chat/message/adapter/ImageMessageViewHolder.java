/*
 * Holds the MessageRowBinding of an image message row and hands its ConstraintLayout root to
 * RecyclerView as the item view.
 */
package chat.message.adapter;

import app.ui.binding.MessageRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageMessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageRowBinding binding;

    public ImageMessageViewHolder(MessageRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

    }

}
