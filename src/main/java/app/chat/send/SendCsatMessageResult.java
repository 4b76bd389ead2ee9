/*
 * Result of a csat send holding a message id, status, csat id and result text. The getters return
 * this class's own fields, and equals and hashCode use all four in declaration order.
 */
package app.chat.send;


public final class SendCsatMessageResult extends SendMessageResult {
    public final String messageId;
    /**
     * Same reference as the base class status, since the constructor hands the argument to both.
     */
    public final MessageSendStatus status;
    public final String csatId;
    public final String resultText;


    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public MessageSendStatus getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendCsatMessageResult)) {
            return false;
        } else {
            SendCsatMessageResult that = (SendCsatMessageResult)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.csatId, that.csatId)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.resultText, that.resultText);
            }
        }
    }

    public int hashCode() {
        // Each field is folded in as hash * 31 + next, i.e. ((m * 31 + s) * 31 + c) * 31 + r;
        // resultText has no null check here, so every field must be non-null to hash.
        return (((this.messageId.hashCode() * 31 + this.status.hashCode()) * 31 + this.csatId.hashCode()) * 31 + this.resultText.hashCode());
    }

    public String toString() {
        return "SendCsatMessageResult(messageId=" + this.messageId + ", status=" + this.status + ", csatId=" + this.csatId + ", resultText=" + this.resultText + ')';
    }

    /**
     * Passes status to the base first, so SendMessageResult.status and this.status hold the same
     * value.
     */
    public SendCsatMessageResult(String messageId, MessageSendStatus status, String csatId, String resultText) {
        super(status);
        this.messageId = messageId;
        this.status = status;
        this.csatId = csatId;
        this.resultText = resultText;
    }
}
