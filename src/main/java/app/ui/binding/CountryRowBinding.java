/*
 * Keeps the chat input's views in public final fields that the constructor sets once and callers
 * read directly; getRoot returns the ChatMessageInputView that these views were inflated into.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

/**
 * Views of live_chat_message_input_view, inflated into ChatMessageInputView itself.
 */
public final class CountryRowBinding implements ViewBinding {
    public final ChatMessageInputView rootView;
    public final AppCompatImageButton btnAttach;
    public final AppCompatImageButton sendButton;
    public final AppCompatEditText messageInput;
    public final TextView counterText;

    /**
     * Stores its five arguments as given, without checks, so the caller must pass views already
     * found in the inflated layout, in this parameter order.
     */
    public CountryRowBinding(ChatMessageInputView rootView, AppCompatImageButton btnAttach, AppCompatImageButton sendButton,
            AppCompatEditText messageInput, TextView counterText) {
        this.rootView = rootView;
        this.btnAttach = btnAttach;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
