package app.chat.send;

import androidx.work.v_2;

import java.util.List;

/**
 * Outcome of an attachment send. It stores status here as well as in the superclass.
 */
public final class SendAttachmentMessageResult extends SendMessageResult {
    public final String messageId;
    public final v_2 status;
    public final List attachments;

    public SendAttachmentMessageResult(String messageId, v_2 status, List attachments) {
        // The same status goes to the superclass, so the base field and this getter agree.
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
    public v_2 getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SendAttachmentMessageResult) {
            SendAttachmentMessageResult that = (SendAttachmentMessageResult)other;
            if (!a6.i_2.a(this.messageId, that.messageId)) {
                return false;
            } else if (!a6.i_2.a(this.status, that.status)) {
                return false;
            } else {
                return a6.i_2.a(this.attachments, that.attachments);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // All three fields must be non-null. They are combined with a multiplier of 31 in field
        // order, so reordering them changes the hash.
        return (this.messageId.hashCode() * 31 + this.status.hashCode()) * 31 + this.attachments.hashCode();
    }

    public String toString() {
        return "SendAttachmentMessageResult(messageId=" + this.messageId + ", status=" + this.status + ", attachments=" + this.attachments + ')';
    }
}
