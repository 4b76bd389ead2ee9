/*
 * Resume state for LiveChatHistoryProcessor.emit. savedFirst and savedCountry carry values across
 * a suspension. invokeSuspend records the result, sets the sign bit of label to flag the re-entry,
 * and calls emit again with a null value and this object.
 */
package app.livechat.reducer;

import P5.Continuation;
import R5.ContinuationImpl;
import app.livechat.LiveChatHistoryProcessor;
import model.Country;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public o6.m_2 savedFirst;
    public Country savedCountry;
    public final LiveChatHistoryProcessor this$0;

    public LoadContinuation(LiveChatHistoryProcessor liveChatHistoryProcessor, Continuation continuation) {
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
