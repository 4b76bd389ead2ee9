/*
 * Chat command carrying free-text feedback for the CSAT identified by csatId; the text may be
 * null, and equality requires both fields to match.
 */
package chat.command;

public final class SendChatFeedbackMessage extends ChatCommand {

    public final String csatId;

    public final String text;

    public SendChatFeedbackMessage(String csatId, String text) {
        // csatId must be non-null, so hashCode calls csatId.hashCode() directly; text gets no such
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(csatId, "csatId");
        this.csatId = csatId;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendChatFeedbackMessage)) {
            return false;
        } else {
            SendChatFeedbackMessage that = (SendChatFeedbackMessage)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.csatId, that.csatId)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text);
            }
        }
    }

    public final int hashCode() {
        int csatIdHash = this.csatId.hashCode();
        String text = this.text;
        int textHash;
        // A null text contributes 0, in line with areEqual treating two nulls as equal in equals.
        if (text == null) {
            textHash = 0;
        } else {
            textHash = text.hashCode();
        }

        // For example, a csatId hash of 3 with null text yields 3*31+0 = 93.
        return textHash + csatIdHash * 31;
    }

    public final String toString() {
        String csatId = this.csatId;
        String text = this.text;
        StringBuilder builder = new StringBuilder("SendChatFeedbackMessage(csatId=");
        builder.append(csatId);
        builder.append(", text=");
        builder.append(text);
        builder.append(")");
        return builder.toString();
    }
}
