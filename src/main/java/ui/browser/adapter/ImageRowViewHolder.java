/*
 * RecyclerView holder that keeps an AttachmentRowBinding and uses its ConstraintLayout root as the
 * item view.
 */
package ui.browser.adapter;

import app.ui.binding.AttachmentRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageRowViewHolder extends ViewHolder {
    public final AttachmentRowBinding binding;
    
    public ImageRowViewHolder(AttachmentRowBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
