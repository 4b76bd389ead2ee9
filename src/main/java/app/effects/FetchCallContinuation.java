/*
 * Holds the state of one suspended ChatStateMapper call; when o is resumed it records the result,
 * sets label's sign bit and calls owner.b with null and this object.
 */
package app.effects;

import P5.f_2;

import app.chat.flows.ChatStateMapper;

public final class FetchCallContinuation extends R5.c_2 {
    public int label;
    public Object result;
    public final ChatStateMapper owner;

    public FetchCallContinuation(final ChatStateMapper owner, final f_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
