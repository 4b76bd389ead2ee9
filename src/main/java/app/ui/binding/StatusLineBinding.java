/*
 * Keeps the delivery status line's icon and status text together with its custom root view, all
 * set once. getRoot returns the MessageSubtextStatusView, so the line is handled as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.message.MessageSubtextStatusView;

/**
 * Views of the delivery status line under a message.
 */
public final class StatusLineBinding implements ViewBinding {
    public final MessageSubtextStatusView rootView;
    public final AppCompatImageView imvDeliveryIcon;
    public final TextView txtMessageStatus;

    /**
     * Each argument is stored as given, with no null check.
     */
    public StatusLineBinding(MessageSubtextStatusView rootView, AppCompatImageView imvDeliveryIcon, TextView txtMessageStatus) {
        this.rootView = rootView;
        this.imvDeliveryIcon = imvDeliveryIcon;
        this.txtMessageStatus = txtMessageStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
