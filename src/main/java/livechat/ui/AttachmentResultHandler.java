package livechat.ui;

import N.e0_2;
import N.g0_2;
import N.p_2;

import app.chat.events.AttachmentAdded;
import app.effects.LiveChatViewModel;
import databinding.FragmentLiveChatBinding;
import livechat2.AttachmentInfo;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

public final class AttachmentResultHandler implements e.a_2, p_2 {
    public final LiveChatDialogFragment fragment;

    public AttachmentResultHandler(LiveChatDialogFragment liveChatDialogFragment) {
        this.fragment = liveChatDialogFragment;
    }

    @Override
    public void a(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            LiveChatDialogFragment liveChatDialogFragment = this.fragment;
            Cursor cursorQuery = liveChatDialogFragment.O().getContentResolver().query(uri, null, null, null, null);
            String string = null;
            Long lValueOf;
            if (cursorQuery != null) {
                try {
                    int columnIndex = cursorQuery.getColumnIndex("_display_name");
                    int columnIndex2 = cursorQuery.getColumnIndex("_size");
                    if (cursorQuery.moveToFirst()) {
                        if (columnIndex != -1) {
                            string = cursorQuery.getString(columnIndex);
                        }
                        if (columnIndex2 != -1) {
                            lValueOf = Long.valueOf(cursorQuery.getLong(columnIndex2));
                        } else {
                            lValueOf = null;
                        }
                    } else {
                        lValueOf = null;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        a.a_2.d(cursorQuery, t);
                    }
                }
                cursorQuery.close();
            } else {
                lValueOf = null;
            }
            if (string != null && lValueOf != null) {
                LiveChatViewModel liveChatViewModel = liveChatDialogFragment.getViewModel();
                long size = lValueOf.longValue();
                AttachmentInfo attachmentInfo = new AttachmentInfo(uri, size, string);
                liveChatViewModel.effectFlow.q(new AttachmentAdded(attachmentInfo));
            }
        }
    }

    @Override
    public g0_2 d(View v, g0_2 g0_2Var) {
        a6.i_2.e(v, "v");
        e0_2 statuses = g0_2Var.a;
        G.c_2 cVarF = statuses.f(7);
        a6.i_2.d(cVarF, "getInsets(...)");
        ((FragmentLiveChatBinding) this.fragment.requireBinding()).rootView.setPadding(0, cVarF.b, 0, cVarF.d);
        ChatMessageInputView chatMessageInputView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput;
        int i = cVarF.d;
        // Keyboard height above the system bar inset.
        int iF = statuses.f(8).d - i;
        if (iF < 0) {
            iF = 0;
        }
        chatMessageInputView.setTranslationY(-iF);
        RecyclerView recyclerView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).messagesHistory;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), iF);
        return g0_2Var;
    }
}
