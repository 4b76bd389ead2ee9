package livechat.ui;

import L5.m_2;

import kotlin.jvm.functions.Function3;

import app.chat.events.SendChatRateMessage;
import app.effects.LiveChatViewModel;

public final class SendMessageAction extends a6.h implements Function3 {
    public SendMessageAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        int intValue = ((Number) obj3).intValue();
        a6.i_2.e(p0, "p0");
        a6.i_2.e(p1, "p1");
        LiveChatViewModel liveChatViewModel = (LiveChatViewModel) this.n;
        liveChatViewModel.getClass();
        liveChatViewModel.effectFlow.q(new SendChatRateMessage(p0, intValue, p1));
        return m_2.a;
    }
}
