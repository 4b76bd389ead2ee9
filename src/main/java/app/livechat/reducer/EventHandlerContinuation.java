/*
 * Resume state for FilterCollector.emit. The saved fields carry two values and an account across a
 * suspension. invokeSuspend stores the result, sets the sign bit of label and calls emit again
 * with this object.
 */
package app.livechat.reducer;

import P5.Continuation;
import R5.ContinuationImpl;
import model.Account2;

public final class EventHandlerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public o6.m_2 savedFirst;
    public o6.m_2 savedSecond;
    public Account2 savedAccount;
    public final FilterCollector this$0;

    public EventHandlerContinuation(FilterCollector filterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
