/*
 * Message bubble that combines a list with a text. The constructor inflates its layout and binds a
 * container, a RecyclerView and a TextView. If any of these is absent, it throws with that view's
 * resource name. It then installs a CountryPickerAdapter, built with a ChatDispatchLambda tied to
 * this view, into a vertical list. setMessageOwner restyles the text's background according to who
 * sent the message.
 */
package com.ralvivio.livechat.presentation.component.message;

import androidx.core.content.ContextCompat;

import app.livechat.ChatDispatchLambda;

import app.ui.binding.MessageBinding;

import app.countrypicker.CountryPickerAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.CallbackAdapter;

import androidx.viewbinding.ViewBindings;

public final class MessageImageWithTextView extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    public CallbackAdapter tag;
    public final MessageBinding binding;
    public final CountryPickerAdapter messageAdapter;

    public MessageImageWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageImageWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131492936, this);
        // missingId follows the view being looked up, so the exception below names the first one
        // that came back null.
        int missingId = 2131296505;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(this, 2131296505);
        if (layout != null) {
            missingId = 2131296557;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(this, 2131296557);
            if (recycler != null) {
                missingId = 2131296647;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131296647);
                if (textView != null) {
                    binding = new MessageBinding(this, layout, recycler, textView);
                    messageAdapter = new CountryPickerAdapter(new ChatDispatchLambda(3, this));
                    // Without a layout manager the RecyclerView lays out nothing; the default
                    // LinearLayoutManager stacks items vertically.
                    recycler.setLayoutManager(new LinearLayoutManager(context));
                    recycler.setAdapter(messageAdapter);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setMessageOwner(boolean messageOwner) {
        // Both resources switch together on ownership: the owner gets one background and tint
        // pair, anyone else gets the other pair.
        int colorResColor = messageOwner ? 2131099732 : 2131099737;
        int profileDrawableRes = messageOwner ? 2131230902 : 2131230901;
        MessageBinding binding = this.binding;
        binding.titleText.setBackgroundResource(
            profileDrawableRes
        );
        // The tint is a single-colour ColorStateList resolved from the current context, so the
        // same colour applies in every view state.
        binding.titleText.setBackgroundTintList(ColorStateList.valueOf(
            ContextCompat.getColor(getContext(), colorResColor)
        ));
    }
}
