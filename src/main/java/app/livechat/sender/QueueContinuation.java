/*
 * Resumption frame for e_2.m. On resume it records the result, sets the sign bit of label and
 * calls m again with itself as the only argument.
 */
package app.livechat.sender;

import V0.e_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final e_2 this$0;

    public QueueContinuation(e_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.m(this);
    }
}
