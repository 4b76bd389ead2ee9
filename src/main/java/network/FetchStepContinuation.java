/*
 * Resume state for HttpFetcher.fetch. savedState and two references carry values across a
 * suspension. invokeSuspend records the result, sets the sign bit of label, and calls fetch again
 * with this object.
 */
package network;

import R5.ContinuationImpl;
import a6.t_2;

public final class FetchStepContinuation extends ContinuationImpl {
    public Object savedState;
    public t_2 firstRef;
    public t_2 secondRef;
    public Object result;
    public int label;
    public final HttpFetcher this$0;

    public FetchStepContinuation(HttpFetcher httpFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
