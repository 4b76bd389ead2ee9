/*
 * Holds a text message row's MessageRowBinding and passes its ConstraintLayout root to
 * RecyclerView as the item view; MessageDelegate reads the row's views from binding.
 */
package chat.message.adapter;

import app.ui.binding.MessageRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final MessageRowBinding binding;

    public MessageViewHolder(MessageRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
