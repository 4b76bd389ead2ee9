/*
 * Bubble for a plain text message. It inflates its layout, requires its single text view and wraps
 * that view in a SwitchableViewBinding, throwing with the view's resource name when it is absent.
 * setMessageOwner picks the background and tint by ownership, using the same resource pairs as the
 * image-with-text bubble, so both bubble kinds look alike for the same sender.
 */
package com.ralvivio.livechat.presentation.component.message;

import app.ui.binding.SwitchableViewBinding;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class MessageWithTextView extends FrameLayout {

    public final SwitchableViewBinding binding;

    public MessageWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131492939, this);
        TextView message = (TextView) ViewBindings.findChildViewById(this, 2131296647);
        if (message == null) {
            String resourceName = getResources().getResourceName(2131296647);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // setMessageOwner later reaches the text view through this binding's secondView.
        binding = new SwitchableViewBinding(this, message, 3);
    }

    public final void setMessageOwner(boolean messageOwner) {
        int colorResColor = messageOwner ? 2131099732 : 2131099737;
        int profileDrawableRes = messageOwner ? 2131230902 : 2131230901;
        SwitchableViewBinding binding = this.binding;

        ((TextView) binding.secondView).setBackgroundResource(
            profileDrawableRes
        );
        ((TextView) binding.secondView).setBackgroundTintList(ColorStateList.valueOf(
            ContextCompat.getColor(getContext(), colorResColor)
        ));
    }
}
