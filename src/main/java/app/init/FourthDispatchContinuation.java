/*
 * Holds state for resuming StageDispatcher.dispatch: each resume saves its value in result, ORs
 * Integer.MIN_VALUE into label so the low 31 bits stay as they were, and calls dispatch(null,
 * this) again.
 */
package app.init;

import app.livechat.reducer.StageDispatcher;
import coroutinecore.Resumable;
import coroutinesupport.ContinuationBase;

public final class FourthDispatchContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final StageDispatcher this$0;

    public FourthDispatchContinuation(StageDispatcher dispatcher, Resumable continuation) {
        super(continuation);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
