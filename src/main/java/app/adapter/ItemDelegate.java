package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.item.Item;

/**
 * Creates view holders and binds items to them for a RecyclerView adapter.
 */
public interface ItemDelegate {
    void bind(RecyclerView.ViewHolder holder, Item item);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
