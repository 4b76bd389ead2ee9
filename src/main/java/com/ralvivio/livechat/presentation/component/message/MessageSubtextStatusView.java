/*
 * Status line under a message, made of an icon and a text. The constructor inflates the layout and
 * binds both views, throwing with the resource name of whichever is missing. setDeliveryStatus
 * resolves the status text through UiTextFormatter with this view's context, shows it, and then
 * maps the status type to an icon.
 */
package com.ralvivio.livechat.presentation.component.message;

import app.ui.binding.StatusLineBinding;

import format.UiTextFormatter;

import app.message.MessageStatusType;
import app.message.MessageStatus;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import text.UiText;

import androidx.viewbinding.ViewBindings;

public final class MessageSubtextStatusView extends LinearLayout {

    public final StatusLineBinding binding;

    public MessageSubtextStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSubtextStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131492937, this);
        // missingId names the view being looked up, so the exception reports the first missing
        // one.
        int missingId = 2131296477;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(this, 2131296477);
        if (iconView != null) {
            missingId = 2131296648;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131296648);
            if (textView != null) {
                binding = new StatusLineBinding(this, iconView, textView);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setIcon(MessageStatusType iconType) {
        int iconResId;
        // A null type passes resource 0, which leaves the ImageView with no drawable instead of
        // keeping the previous icon.
        if (iconType == null) {
            iconResId = 0;
        } else {
            switch (iconType) {
                case SUCCESS:
                    iconResId = 2131230866;
                    break;
                case IN_PROGRESS:
                    iconResId = 2131230869;
                    break;
                case ERROR:
                    iconResId = 2131230867;
                    break;
                case NONE:
                    iconResId = 2131230868;
                    break;
                // Any type without its own case ends here and throws instead of showing a wrong or
                // stale icon.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        ((AppCompatImageView) binding.imvDeliveryIcon).setImageResource(iconResId);
    }

    private void setText(String text) {
        binding.txtMessageStatus.setText(text);
    }

    /**
     * status is dereferenced directly, so a null status throws; the text and icon both come from
     * this one object.
     */
    public final void setDeliveryStatus(MessageStatus status) {
        UiText text = status.text;
        Context context = getContext();

        setText(UiTextFormatter.resolve(text, context));
        setIcon(status.type);
    }
}
