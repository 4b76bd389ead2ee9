/*
 * Lets a RecyclerView adapter hand off holder creation and ContentItem binding to a delegate.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chat.ContentItem;

public interface ItemDelegate {
    void bind(RecyclerView.ViewHolder holder, ContentItem item);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
