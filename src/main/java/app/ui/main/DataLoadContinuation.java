/*
 * Holds resume state for ChatStateMapper.process. When resumed it stores the result, sets the
 * resume flag and calls process again, passing itself with a null first argument so that process
 * continues from this stored state.
 */
package app.ui.main;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.chat.flows.ChatStateMapper;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ChatStateMapper loader;

    public DataLoadContinuation(ChatStateMapper chatStateMapper, Continuation continuation) {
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
