/*
 * Saves the suspended state of GetUserDataContinuation.getUserData between resumptions; resuming
 * stores the result, sets the sign bit of state and re-enters getUserData with this object.
 */
package app.session;

import flow.CollectorHandle;

import suspending.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public CollectorHandle collector;
    public Object input;
    public final GetUserDataContinuation owner;
    public Object result;
    public int state;
    public ResultContinuation(GetUserDataContinuation getUserDataContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getUserDataContinuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getUserData(this);
    }
}
