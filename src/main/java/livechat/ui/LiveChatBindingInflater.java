/*
 * Acts as a function reference to FragmentLiveChatBinding.inflate(LayoutInflater, ViewGroup,
 * boolean): it inflates the live-chat layout, looks up each required child by id and wraps them in
 * a FragmentLiveChatBinding. The shared INFLATER instance is what gets handed to code that expects
 * a three-argument binding factory.
 */
package livechat.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FragmentLiveChatBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixravia.bet.R;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

public final class LiveChatBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 and the JVM signature describe the referenced inflate method.
     */
    public static final LiveChatBindingInflater INFLATER = new LiveChatBindingInflater(3, FragmentLiveChatBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ralvivio/livechat/databinding/FragmentLiveChatBinding;", 0);

    public LiveChatBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attachToRoot false so the parent only supplies layout params; the view is
        // added to the parent below only on request, which needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_live_chat, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        // i tracks the id being looked up and is updated before each lookup, so the exception
        // names the first missing view.
        int i = R.id.btnScrollDown;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(viewInflate, R.id.btnScrollDown);
        if (appCompatImageButton != null) {
            i = R.id.chatMessageInput;
            ChatMessageInputView chatMessageInputView = (ChatMessageInputView) ViewBindings.findChildViewById(viewInflate, R.id.chatMessageInput);
            if (chatMessageInputView != null) {
                i = R.id.imvAvatar;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.imvAvatar);
                if (appCompatImageView != null) {
                    i = R.id.messages;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.messages);
                    if (recyclerView != null) {
                        i = R.id.messagesHistory;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.messagesHistory);
                        if (recyclerView2 != null) {
                            i = R.id.tvName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvName);
                            if (textView != null) {
                                i = R.id.tvOriginState;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvOriginState);
                                if (textView2 != null) {
                                    i = R.id.tvTitle;
                                    // tvTitle must exist even though the binding does not keep it.
                                    if (ViewBindings.findChildViewById(viewInflate, R.id.tvTitle) != null) {
                                        // The root view must be a ConstraintLayout or this cast
                                        // throws ClassCastException.
                                        return new FragmentLiveChatBinding((ConstraintLayout) viewInflate, appCompatImageButton, chatMessageInputView, appCompatImageView, recyclerView, recyclerView2, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; a layout without messagesHistory, for example,
        // produces the message with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
