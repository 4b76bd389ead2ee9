/*
 * Recycler row holder for the country list, keeping the binding so the adapter can reach the icon,
 * text and container.
 */
package app.countrypicker;

import app.ui.binding.LinearImageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

  public static final int TYPE_COUNTRY = 0;

  public final LinearImageBinding binding;

  public CountryViewHolder(LinearImageBinding binding) {
    // The binding's container is the item view, and the click listener is attached to it.
    super(binding.container);
    this.binding = binding;
  }
}
