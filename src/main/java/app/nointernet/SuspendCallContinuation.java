/*
 * Holds the suspended state for StageDispatcher.dispatch. On resumption it stores the result, sets
 * the sign bit of label as the resume marker, and calls dispatch again with a null first argument
 * and itself.
 */
package app.nointernet;

import P5.Continuation;

import R5.ContinuationImpl;

import app.livechat.reducer.StageDispatcher;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final StageDispatcher delegate;
    public int label;
    public Object result;

    public SuspendCallContinuation(StageDispatcher stageDispatcher, Continuation continuation) {
        super(continuation);
        this.delegate = stageDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.dispatch(null, this);
    }
}
