/*
 * Result of a feedback send with a message id, status, optional result text and csat id. The
 * getters return this class's fields, and equals checks them in declaration order. hashCode mixes
 * them in that same order.
 */
package app.chat.send;


public final class SendFeedbackMessageResult extends SendMessageResult {
    public final String messageId;
    /**
     * Set to the same value passed to the base constructor, so getStatus here and the base field
     * agree.
     */
    public final MessageSendStatus status;
    /**
     * The only field hashCode allows to be null; the constructor takes resultText before csatId,
     * matching this declaration order.
     */
    public final String resultText;
    public final String csatId;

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
        } else if (!(other instanceof SendFeedbackMessageResult)) {
            return false;
        } else {
            SendFeedbackMessageResult that = (SendFeedbackMessageResult)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resultText, that.resultText)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.csatId, that.csatId);
            }
        }
    }

    public int hashCode() {
        int baseHash = (this.messageId.hashCode() * 31 + this.status.hashCode()) * 31;
        String resultText = this.resultText;
        int resultTextHash;
        // A null resultText contributes 0, so a result without text still hashes; with baseHash B
        // and csat hash C the result is (B + 0) * 31 + C.
        if (resultText == null) {
            resultTextHash = 0;
        } else {
            resultTextHash = resultText.hashCode();
        }

        return (baseHash + resultTextHash) * 31 + this.csatId.hashCode();
    }

    public String toString() {
        return "SendFeedbackMessageResult(messageId=" + this.messageId + ", status=" + this.status + ", resultText=" + this.resultText + ", csatId=" + this.csatId + ')';
    }


    public SendFeedbackMessageResult(String messageId, MessageSendStatus status, String resultText, String csatId) {
        super(status);
        this.messageId = messageId;
        this.status = status;
        this.resultText = resultText;
        this.csatId = csatId;
    }
}
