package ui.browser.adapter;

import app.ui.binding.CountryRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for image rows. The root cast matches the ConstraintLayout-rooted layout inflated for
 * non-zero view types.
 */
public final class ImageRowViewHolder extends ViewHolder {
    public final CountryRowBinding binding;
    
    public ImageRowViewHolder(CountryRowBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
