/*
 * Keeps the image message bubble's views in final fields: its custom root view, a LinearLayout, a
 * RecyclerView and a title TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.message.MessageImageWithTextView;

/**
 * Views of the image message bubble: its image list and its text.
 */
public final class MessageBinding implements ViewBinding {
    /**
     * The root is the custom MessageImageWithTextView. getRoot therefore hands back the bubble
     * itself rather than a plain layout.
     */
    public final MessageImageWithTextView rootView;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public MessageBinding(MessageImageWithTextView rootView, LinearLayout layout, RecyclerView recyclerView, TextView titleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
