/*
 * Shows chat content items, each row made and bound by the delegate registered for the item's
 * exact class. addDelegate must run for every item class before items are submitted, because a
 * class's index in itemClasses is its view type, and that index picks the delegate in delegates.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.ItemDelegate;
import chat.ContentItem;

/**
 * The chat's lists: each item class has its delegate, which makes and binds its rows. Items are
 * told apart by key().
 */
public final class DelegationAdapter extends ListAdapter<ContentItem, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<ContentItem> DIFF = new DiffUtil.ItemCallback<ContentItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ContentItem oldItem, @NonNull ContentItem newItem) {
            // A row is the same only if both the class and key() match, so items of different
            // classes with equal keys stay separate rows.
            return oldItem.getClass() == newItem.getClass() && Objects.equals(oldItem.key(), newItem.key());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ContentItem oldItem, @NonNull ContentItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    // The view type of a row is the index of its item class here.
    public final ArrayList<Class<?>> itemClasses = new ArrayList<>();
    public final ArrayList<ItemDelegate> delegates = new ArrayList<>();

    public DelegationAdapter() {
        super(DIFF);
    }

    /**
     * Both lists stay index-aligned. Adding a class twice leaves the later delegate unused,
     * because indexOf finds the first entry.
     */
    public final void addDelegate(Class<?> itemClass, ItemDelegate delegate) {
        itemClasses.add(itemClass);
        delegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        // The match is by exact class, so an item of a subclass of a registered class finds no
        // entry and throws.
        int viewType = itemClasses.indexOf(getItem(position).getClass());
        if (viewType < 0) {
            throw new IllegalStateException("No delegate for " + getItem(position).getClass());
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The delegate comes from the holder's view type, so a row is bound by the same delegate
        // that created it.
        delegates.get(holder.getItemViewType()).bind(holder, getItem(position));
    }
}
