/*
 * Keeps the live-chat screen's views in final fields that the constructor sets once: the header
 * name, avatar and origin state, the two message lists, the scroll-down button and the message
 * input. getRoot returns the ConstraintLayout, so the screen can go wherever a ViewBinding's root
 * is needed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

/**
 * Views of fragment_live_chat, as LiveChatBindingInflater looks them up.
 */
public final class FragmentLiveChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton btnScrollDown;
    public final ChatMessageInputView chatMessageInput;
    public final AppCompatImageView imvAvatar;
    public final RecyclerView messages;
    public final RecyclerView messagesHistory;
    public final TextView tvName;
    public final TextView tvOriginState;

    /**
     * Arguments map to fields one to one, in the order given. None is checked for null, so the
     * caller must supply every view.
     */
    public FragmentLiveChatBinding(ConstraintLayout rootView, AppCompatImageButton btnScrollDown, ChatMessageInputView chatMessageInput,
            AppCompatImageView imvAvatar, RecyclerView messages, RecyclerView messagesHistory, TextView tvName, TextView tvOriginState) {
        this.rootView = rootView;
        this.btnScrollDown = btnScrollDown;
        this.chatMessageInput = chatMessageInput;
        this.imvAvatar = imvAvatar;
        this.messages = messages;
        this.messagesHistory = messagesHistory;
        this.tvName = tvName;
        this.tvOriginState = tvOriginState;
    }

    /**
     * Returns rootView, the ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
