package livechat.ui;

import L5.m_2;

import Z5.a_2;

import app.chat.events.ClearAttachments;
import app.effects.LiveChatViewModel;

public final class LiveChatClickAction extends a6.h implements a_2 {
    public final int kind;

    public LiveChatClickAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((LiveChatViewModel) this.n).effectFlow.q(ClearAttachments.INSTANCE);
                return m_2.a;
            default:
                LiveChatDialogFragment liveChatDialogFragment = (LiveChatDialogFragment) this.n;
                liveChatDialogFragment.getClass();
                e.f_2 pickRequest = new e.f_2();
                pickRequest.a = f.b_2.a;
                liveChatDialogFragment.pickerLauncher.a(pickRequest);
                return m_2.a;
        }
    }
}
