/*
 * Carries ChatStateMapper.process across a suspension. On resume it keeps the result, marks
 * stateBits with the resume flag, and hands itself back to process with a null first argument so
 * the saved fields decide where it continues.
 */
package app.ui.main;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.chat.flows.ChatStateMapper;

public final class DataLoadRetryContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ChatStateMapper loader;

    public DataLoadRetryContinuation(ChatStateMapper chatStateMapper, Continuation continuation) {
        super(continuation);
        this.loader = chatStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.loader.process(null, this);
    }
}
