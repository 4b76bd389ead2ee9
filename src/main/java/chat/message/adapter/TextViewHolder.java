/*
 * Wraps a TextBinding for date rows, with its root as the item view.
 */
package chat.message.adapter;

import app.ui.binding.TextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public TextViewHolder(TextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
