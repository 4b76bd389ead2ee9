/*
 * Resumption frame for ChatMessageSender.sendAttachmentMessage. invokeSuspend saves the result and
 * sets the sign bit of label. It then re-enters the static method with this object, passing null
 * for both other arguments.
 */
package app.livechat.sender;

import app.common.MessageRequest;
import com.ralvivio.livechat.data.model.request.SendMessageAttachmentRequestDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendAttachmentContinuation extends ContinuationImpl {
    /**
     * Typed slots L$0 to L$2 held by this frame for a sender, an attachment request and a
     * MessageRequest.
     */
    public ChatMessageSender L$0;
    public SendMessageAttachmentRequestDto L$1;
    public MessageRequest L$2;
    public int label;
    public Object result;
    public final ChatMessageSender this$0;

    public SendAttachmentContinuation(ChatMessageSender chatMessageSender, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatMessageSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatMessageSender.sendAttachmentMessage(this.this$0, null, null, this);
    }
}
