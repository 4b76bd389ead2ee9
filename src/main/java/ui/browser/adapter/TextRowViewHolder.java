/*
 * RecyclerView holder that keeps a LinearImageBinding and uses the binding's container as the item
 * view.
 */
package ui.browser.adapter;

import app.ui.binding.LinearImageBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextRowViewHolder extends ViewHolder {
    public final LinearImageBinding binding;
    
    public TextRowViewHolder(LinearImageBinding binding) {
        super(binding.container);
        this.binding = binding;
    }
}
