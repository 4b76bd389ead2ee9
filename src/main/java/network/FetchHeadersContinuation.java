/*
 * Resume state for the static HttpFetcher.fetchHeaders. Three generic slots carry values across a
 * suspension. invokeSuspend stores the result, sets the sign bit of label to flag the re-entry,
 * and calls fetchHeaders with three nulls and this object.
 */
package network;

import R5.ContinuationImpl;

public final class FetchHeadersContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object result;
    public int label;
    public final HttpFetcher this$0;

    public FetchHeadersContinuation(HttpFetcher httpFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpFetcher.fetchHeaders(this.this$0, null, null, null, this);
    }
}
