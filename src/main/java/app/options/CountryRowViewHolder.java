package app.options;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RateOptionBinding;

/**
 * Row of a rating option.
 */
public final class CountryRowViewHolder extends RecyclerView.ViewHolder {
    public final RateOptionBinding binding;

    public CountryRowViewHolder(RateOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // The score as the row shows it.
    public static String formatValue(int value) {
        return String.valueOf(value);
    }

    // The icon label sent with a score.
    public static String labelFor(int value) {
        return String.valueOf(value);
    }
}
