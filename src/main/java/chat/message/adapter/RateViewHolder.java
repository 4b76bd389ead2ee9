/*
 * Holds the rating card's binding, using its firstView cast to FrameLayout as the item view; the
 * rate view itself is secondView.
 */
package chat.message.adapter;

import app.ui.binding.SwitchableViewBinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RateViewHolder extends RecyclerView.ViewHolder {

    public final SwitchableViewBinding binding;


    public RateViewHolder(SwitchableViewBinding binding) {
        super((FrameLayout) binding.firstView);
        this.binding = binding;

    }

}
