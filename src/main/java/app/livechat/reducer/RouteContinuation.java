/*
 * Resume state for the static SessionManager.handleSideEffect. The saved fields carry a flag, a
 * payload, some text and two further values across a suspension. invokeSuspend stores the result,
 * sets the sign bit of label, and re-enters handleSideEffect with null and false arguments and
 * this object.
 */
package app.livechat.reducer;

import R5.ContinuationImpl;

import java.io.Serializable;

public final class RouteContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object savedFirst;
    public Serializable savedPayload;
    public Object savedSecond;
    public String savedText;
    public Object result;
    public int label;
    public final SessionManager this$0;

    public RouteContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionManager.handleSideEffect(this.this$0, null, null, false, this);
    }
}
