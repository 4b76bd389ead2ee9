/*
 * Resume frame for LiveChatClient.subscribeMessages. After storing the resumed value and setting
 * resumeState's sign bit, it re-enters subscribeMessages with a null second argument and this
 * frame.
 */
package app.livechat;

import continuations.Continuation;

public final class ChatContinuationC extends Continuation {
    public LiveChatClient owner;
    public Object result;

    public int resumeState;
    public final LiveChatClient client;

    public ChatContinuationC(LiveChatClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return LiveChatClient.subscribeMessages(client, null, this);
    }
}
