/*
 * Resumption frame for c_2.g. On resume it stores the result, sets the sign bit of label and calls
 * g(0, 0, this), so both int arguments are zero on re-entry.
 */
package app.livechat.sender;

import V0.c_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final c_2 this$0;

    public SubscriptionContinuation(c_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.g(0, 0, this);
    }
}
