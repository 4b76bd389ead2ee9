/*
 * Wraps a two-text StatusBinding for divider rows and uses its root as the item view.
 */
package chat.message.adapter;

import app.ui.binding.StatusBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final StatusBinding binding;

    public StatusViewHolder(StatusBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
