/*
 * Builds a rating panel from the chat_rate layout. The constructor inflates the layout into this
 * LinearLayout, looks up six required child views, wraps them in a ChatRateBinding and prepares a
 * list adapter and layout manager for the RecyclerView. The adapter is connected only while the
 * view is attached to a window and is removed again on detach. Callers show or hide the comment
 * area with setFeedbackCommentVisible and store an option callback with setOnOptionClickListener.
 */
package com.ralvivio.livechat.presentation.component.rate;

import app.ui.binding.ChatRateBinding;

import kotlin.jvm.functions.Function1;

import app.livechat.ChatDispatchLambda;
import app.countrypicker.CountryPickerAdapter;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.R;

public final class ChatRateView extends LinearLayout {

    /**
     * Holds the six child views found in the constructor, and every later method reaches the views
     * through it.
     */
    public final ChatRateBinding binding;
    /**
     * Created once in the constructor and handed to the RecyclerView again on each attach.
     */
    public final CountryPickerAdapter adapter;
    public Function1 optionClickListener;

    public static final int DEFAULT_VALUE = 0;

    public ChatRateView(Context context, AttributeSet attrs) {
        // Passes zero as defStyleAttr, so no default style attribute is looked up in the theme.
        this(context, attrs, DEFAULT_VALUE);
    }

    public ChatRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.chat_rate, this);

        // i always holds the ID of the view being looked up, so a failed lookup names exactly that
        // view; for example, a layout without recyclerView throws with a message ending in that
        // ID's resource name.
        int i = R.id.button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(this, R.id.button);
        if (appCompatButton != null) {
            i = R.id.editText;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(this, R.id.editText);
            if (appCompatEditText != null) {
                i = R.id.ll_comment;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.ll_comment);
                if (linearLayout != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.tvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tvTitle);
                        if (textView != null) {
                            i = R.id.tv_subtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.tv_subtitle);
                            if (textView2 != null) {
                                ChatRateBinding chatRateBinding = new ChatRateBinding(this, appCompatButton, appCompatEditText, linearLayout, recyclerView, textView, textView2);
                                this.binding = chatRateBinding;
                                this.adapter = new CountryPickerAdapter(new ChatDispatchLambda(4, this), (byte) 0);
                                // The layout manager is set once here, while the adapter waits for
                                // onAttachedToWindow.
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                appCompatEditText.setHint(com.ralvivio.livechat.R.string.optional_hint);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null, so a layout missing any of these
        // IDs fails while the view is being constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter is set here and cleared on detach, so the RecyclerView holds it only while
        // the view is in a window.
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.binding.recyclerView.setAdapter(null);
        super.onDetachedFromWindow();
    }

    public final void setFeedbackCommentVisible(boolean enabled) {
        LinearLayout llComment = this.binding.llComment;
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden comment area also takes up no space.
        llComment.setVisibility(enabled ? 0 : 8);
        if (!enabled) {
            // Hiding clears the button's click listener, and showing again does not restore it, so
            // a caller must set a listener again after re-enabling.
            this.binding.submitButton.setOnClickListener(null);
        }
    }

    public final void setOnOptionClickListener(Function1 function1) {
        this.optionClickListener = function1;
    }
}
