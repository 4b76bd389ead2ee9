/*
 * Resume state for ChatStateMapper.emit. invokeSuspend stores the delivered result, sets the sign
 * bit of label to mark the call as a resumption, and calls emit again with a null value and this
 * object.
 */
package app.livechat.reducer;

import P5.Continuation;
import R5.ContinuationImpl;
import app.chat.flows.ChatStateMapper;

public final class SetupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatStateMapper this$0;

    public SetupContinuation(ChatStateMapper chatStateMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = chatStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
