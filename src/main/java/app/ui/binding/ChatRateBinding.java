/*
 * Keeps the rating form's child views in public final fields that the constructor sets once. The
 * root is the ChatRateView itself, so getRoot returns that custom view rather than a separate
 * layout wrapper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.rate.ChatRateView;

/**
 * Views of chat_rate, inflated into ChatRateView itself.
 */
public final class ChatRateBinding implements ViewBinding {
    public final ChatRateView rootView;
    public final AppCompatButton submitButton;
    public final AppCompatEditText commentInput;
    public final LinearLayout llComment;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView feedbackTitleText;

    /**
     * Each field takes the argument in the same position. Nothing is inflated or looked up here,
     * so the caller must pass views already found in the chat_rate layout that was inflated into
     * the ChatRateView.
     */
    public ChatRateBinding(ChatRateView rootView, AppCompatButton submitButton, AppCompatEditText commentInput, LinearLayout llComment,
            RecyclerView recyclerView, TextView titleText, TextView feedbackTitleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.commentInput = commentInput;
        this.llComment = llComment;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.feedbackTitleText = feedbackTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
