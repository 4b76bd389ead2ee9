/*
 * Resume frame for LiveChatHistoryProcessor.process: the resumed value goes into result, label
 * gains its sign bit with its lower bits kept, and process is called again with null and this
 * frame.
 */
package app.init;

import app.livechat.LiveChatHistoryProcessor;
import coroutinecore.Resumable;
import coroutinesupport.ContinuationBase;

public final class InitStateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final LiveChatHistoryProcessor this$0;

    public InitStateContinuation(LiveChatHistoryProcessor processor, Resumable continuation) {
        super(continuation);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
