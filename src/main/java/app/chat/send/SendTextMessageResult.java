/*
 * Result of a text send, holding only a message id and a status; the getters override the base
 * ones to return this class's fields.
 */
package app.chat.send;


public final class SendTextMessageResult extends SendMessageResult {
    public final String messageId;
    /**
     * Same value as the base field, since the constructor passes status to super before storing
     * it.
     */
    public final MessageSendStatus status;

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public MessageSendStatus getStatus() {
        return status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendTextMessageResult)) {
            return false;
        } else {
            SendTextMessageResult that = (SendTextMessageResult)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status);
            }
        }
    }

    public int hashCode() {
        // E.g. with a SuccessStatus the hash is messageId.hashCode() * 31 + 945650266, wrapping on
        // int overflow, because every SuccessStatus has that same hash.
        return this.messageId.hashCode() * 31 + this.status.hashCode();
    }

    public String toString() {
        return "SendTextMessageResult(messageId=" + this.messageId + ", status=" + this.status + ')';
    }

    public SendTextMessageResult(String messageId, MessageSendStatus status) {
        super(status);
        this.messageId = messageId;
        this.status = status;
    }
}
