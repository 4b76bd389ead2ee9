package app.attachments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import rate.CountryRowItem;

/**
 * Differ of the chat's small lists: kind 0 the images of a message, kind 1 the rating options
 * (the same score is the same row).
 */
public final class ItemDiffer extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffer(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (kind == 1) {
            return ((CountryRowItem) oldItem).value == ((CountryRowItem) newItem).value;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem.equals(newItem);
    }
}
