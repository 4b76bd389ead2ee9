/*
 * Resumption frame for ChatStateMapper.process. invokeSuspend stores the resumed value and sets
 * the sign bit of label. It then re-enters process with this object as the continuation and null
 * as the first argument.
 */
package app.livechat.sender;

import app.chat.flows.ChatStateMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ChatStateMapper.process.
 */
public final class ChatCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatStateMapper this$0;

    public ChatCallContinuation(ChatStateMapper chatStateMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = chatStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
