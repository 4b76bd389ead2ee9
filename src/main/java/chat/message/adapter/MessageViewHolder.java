package chat.message.adapter;

import chat.binding.CountryRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Uses the binding root, cast to ConstraintLayout, as the item view.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final CountryRowBinding binding;

    public MessageViewHolder(CountryRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
