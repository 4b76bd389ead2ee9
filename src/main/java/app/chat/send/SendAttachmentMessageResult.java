/*
 * Result of an attachment send: the message id, its status and the attachment list. Status is also
 * passed to SendMessageResult, and the getters override the base ones to return this class's own
 * fields.
 */
package app.chat.send;


import java.util.List;

public final class SendAttachmentMessageResult extends SendMessageResult {
    public final String messageId;
    /**
     * Holds the same reference as the base class's status field, because the constructor passes
     * status to super and then stores it here.
     */
    public final MessageSendStatus status;
    public final List attachments;

    public SendAttachmentMessageResult(String messageId, MessageSendStatus status, List attachments) {
        super(status);
        this.messageId = messageId;
        this.status = status;
        this.attachments = attachments;
    }

    @Override
    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public MessageSendStatus getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SendAttachmentMessageResult) {
            SendAttachmentMessageResult that = (SendAttachmentMessageResult)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else {
                // Fields are checked in the order messageId, status, attachments, each
                // null-safely, but hashCode dereferences all three, so hashing needs them
                // non-null.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.attachments, that.attachments);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        return (this.messageId.hashCode() * 31 + this.status.hashCode()) * 31 + this.attachments.hashCode();
    }

    public String toString() {
        return "SendAttachmentMessageResult(messageId=" + this.messageId + ", status=" + this.status + ", attachments=" + this.attachments + ')';
    }
}
