/*
 * Result reported while a send is still in flight. It ties the new message id to the request being
 * sent, and its status is always the shared PENDING constant set by the constructor, returned
 * through the base getStatus.
 */
package app.chat.send;

import requests.MessageRequest;

public final class SendMessagePending extends SendMessageResult {
    public final String messageId;
    /**
     * Keeps the request being sent next to its message id; it takes part in equality and hashing.
     */
    public final MessageRequest request;

    @Override
    public String getMessageId() {
        return this.messageId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendMessagePending)) {
            return false;
        } else {
            SendMessagePending that = (SendMessagePending)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.request, that.request);
            }
        }
    }

    public int hashCode() {
        return this.messageId.hashCode() * 31 + this.request.hashCode();
    }

    public String toString() {
        return "SendMessagePending(messageId=" + this.messageId + ", request=" + this.request + ')';
    }


    /**
     * Takes request before messageId, the reverse of the field order used in equals, hashCode and
     * toString.
     */
    public SendMessagePending(MessageRequest request, String messageId) {
        super(PendingStatus.PENDING);
        this.messageId = messageId;
        this.request = request;
    }
}
