/*
 * A three-argument function reference that forwards a chat-rating choice to LiveChatViewModel as a
 * SendChatRateMessage event; its receiver must be that view model.
 */
package livechat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.events.SendChatRateMessage;
import app.effects.LiveChatViewModel;

public final class SendMessageAction extends FunctionReferenceImpl implements Function3 {
    public SendMessageAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        // The third argument may be any Number and is narrowed to int.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        LiveChatViewModel liveChatViewModel = (LiveChatViewModel) this.receiver;
        liveChatViewModel.getClass();
        // Arguments are reordered: the event takes the first string, then the number, then the
        // second string.
        liveChatViewModel.effectFlow.tryEmit(new SendChatRateMessage(p0, intValue, p1));
        return Unit.INSTANCE;
    }
}
