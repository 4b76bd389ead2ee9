/*
 * Wraps the typing row's binding, using firstView cast to LinearLayout as the item view; the
 * typing text is read from secondView.
 */
package chat.message.adapter;

import app.ui.binding.SwitchableViewBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TypingViewHolder extends RecyclerView.ViewHolder {
    public final SwitchableViewBinding binding;

    public TypingViewHolder(SwitchableViewBinding binding) {
        super((LinearLayout) binding.firstView);
        this.binding = binding;
    }
}
