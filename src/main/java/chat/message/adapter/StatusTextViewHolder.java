/*
 * Wraps a TextBinding for status-text rows, using its root as the item view.
 */
package chat.message.adapter;

import app.ui.binding.TextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StatusTextViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public StatusTextViewHolder(TextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
