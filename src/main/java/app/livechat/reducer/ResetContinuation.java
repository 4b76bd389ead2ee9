/*
 * Resume state for StageDispatcher.emit. invokeSuspend records the delivered result, flags the
 * resumption by setting the sign bit of label, and re-enters emit with a null value and this
 * object.
 */
package app.livechat.reducer;

import P5.Continuation;
import R5.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StageDispatcher this$0;

    public ResetContinuation(StageDispatcher stageDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = stageDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
