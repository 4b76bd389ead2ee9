/*
 * Resume state for LiveChatHistoryProcessor.emit. It keeps no saved locals. invokeSuspend stores
 * the delivered result, sets the sign bit of label to flag the re-entry, and calls emit again with
 * a null value and this object.
 */
package app.livechat.reducer;

import P5.Continuation;
import R5.ContinuationImpl;
import app.livechat.LiveChatHistoryProcessor;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveChatHistoryProcessor this$0;

    public RefreshContinuation(LiveChatHistoryProcessor liveChatHistoryProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = liveChatHistoryProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
