/*
 * Resume frame for LiveChatClient.connectSocket: it stores the incoming value and re-enters
 * connectSocket with itself. lock and owner are public so that function can use them.
 */
package app.livechat;

import continuations.Continuation;
import sync.CoroutineLock;

public final class ChatContinuationA extends Continuation {
    public CoroutineLock lock;
    public LiveChatClient owner;
    public Object result;

    public int resumeState;
    public final LiveChatClient client;


    public ChatContinuationA(LiveChatClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns 1 into -2147483647, so the callee can tell a resume from a
        // first call.
        this.resumeState |= Integer.MIN_VALUE;
        return LiveChatClient.connectSocket(client, this);
    }
}
