/*
 * Resume state for the static HttpFetcher.fetchBody. savedFetcher and savedSource carry values
 * across a suspension. invokeSuspend stores the result, sets the sign bit of label, and calls
 * fetchBody again with a null argument and this object.
 */
package network;

import R5.ContinuationImpl;

public final class FetchBodyContinuation extends ContinuationImpl {
    public HttpFetcher savedFetcher;
    public O6.k_2 savedSource;
    public Object result;
    public int label;
    public final HttpFetcher this$0;

    public FetchBodyContinuation(HttpFetcher httpFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpFetcher.fetchBody(this.this$0, null, this);
    }
}
