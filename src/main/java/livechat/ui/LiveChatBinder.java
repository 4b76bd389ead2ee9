package livechat.ui;

import L5.m_2;

import Z4.B_2;
import Z4.l0_2;

import Z5.l_2;

import coil.ImageLoader;
import a1.v_2;
import a1.x_2;

import adapter.DelegationAdapter;

import chat.command.ShowImage;
import chat.command.ShowToast;
import chat.command.UiCommand;

import databinding.FragmentLiveChatBinding;
import messagelist.MessageListState;
import util.ClickDebounce;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.F_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.Z_2;

import java.util.List;
import java.util.Map;

public final class LiveChatBinder implements l_2 {
    public final int kind;
    public final LiveChatDialogFragment fragment;

    public LiveChatBinder(LiveChatDialogFragment liveChatDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = liveChatDialogFragment;
    }

    @Override
    public final Object j(Object obj) {
        Integer lastVisiblePosition = null;
        m_2 unit = m_2.a;
        switch (this.kind) {
            case 0:
                L5.k_2 messagesAdapterLazy = this.fragment.messagesAdapter;
                L5.h pair = (L5.h) obj;
                boolean listFlag = (Boolean) pair.m;
                List messages = (List) pair.n;
                MessageListState listState = this.fragment.messageListState;
                if (listState != null) {
                    listState.enabled = listFlag;
                }
                LinearLayoutManager manager = this.fragment.layoutManager;
                if (manager != null) {
                    View lastView = manager.D0(manager.u() - 1, -1, true, false);
                    lastVisiblePosition = lastView != null ? Z_2.C(lastView) : -1;
                }
                int itemCount = ((DelegationAdapter) messagesAdapterLazy.getValue()).a();
                RecyclerView recyclerView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).messages;
                F_2 messagesAdapter = (DelegationAdapter) messagesAdapterLazy.getValue();
                ScrollToBottom scrollToBottom = new ScrollToBottom(lastVisiblePosition, itemCount, recyclerView, this.fragment, messages);
                messagesAdapter.c.b(messages, scrollToBottom);
                return unit;
            case 1:
                List attachments = (List) obj;
                ((DelegationAdapter) this.fragment.attachmentsAdapter.getValue()).c.b(attachments, null);
                return unit;
            case 2:
                LiveChatUiScreenContent it = (LiveChatUiScreenContent) obj;
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput.setAttachmentEnabled(it.isAttachmentEnabled);
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput.setAttachmentsApplied(it.hasAttachmentsApplied);
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvName.setText(ClickDebounce.asString(it.authorName, ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvName.getContext()));
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvOriginState.setVisibility(it.authorStateAvailable ? 0 : 8);
                Object avatarModel = it.authorStateAvailable ? it.authorIconUrl : Integer.valueOf(R.drawable.ic_default_live_chat_user);
                AppCompatImageView avatar = ((FragmentLiveChatBinding) this.fragment.requireBinding()).imvAvatar;
                ImageLoader imageLoader = x_2.a(avatar.getContext());
                B_2 builder = new B_2(avatar.getContext());
                builder.f = avatarModel;
                m1.i_2.b(builder, avatar);
                if (it.authorStateAvailable) {
                    p1.a_2[] transformationArr = {new p1.a_2()};
                    List transformations = M5.j_2.L(transformationArr);
                    a1.i_2 parameters = builder.e();
                    a1.j_2 tag = m1.i_2.a;
                    List list = l0_2.q(transformations);
                    Map map = parameters.a;
                    if (list != null) {
                        map.put(tag, list);
                    } else {
                        map.remove(tag);
                    }
                }
                m1.g_2 request = builder.c();
                ((v_2) imageLoader).a(request);
                return unit;
            default:
                UiCommand command = (UiCommand) obj;
                if (command instanceof ShowToast) {
                    Toast.makeText(((FragmentLiveChatBinding) this.fragment.requireBinding()).rootView.getContext(), 2131689518, 0).show();
                } else {
                    if (!(command instanceof ShowImage)) {
                        throw new I0.c_2();
                    }
                    Uri imageUri = ((ShowImage) command).uri;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.addFlags(1);
                    Context context = this.fragment.m();
                    if (context != null) {
                        context.startActivity(Intent.createChooser(intent, null));
                    }
                }
                return unit;
        }
    }
}
