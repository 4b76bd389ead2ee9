/*
 * Resume frame for LiveChatHistoryProcessor.process. It keeps the resumed value in result, flags
 * resumeState's sign bit, and calls process again with null as the first argument and itself as
 * the continuation.
 */
package app.livechat;

import context.CoroutineContinuation;
import continuations.Continuation;

public final class ChatContinuationB extends Continuation {
    public Object result;

    public int resumeState;
    public final LiveChatHistoryProcessor handler;

    public ChatContinuationB(LiveChatHistoryProcessor handler, CoroutineContinuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return handler.process(null, this);
    }
}
