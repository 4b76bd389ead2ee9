/*
 * Request carrying a csat score with its text and id; value equality and hashing cover all three
 * fields.
 */
package app.chat.send;

import requests.MessageRequest;

public final class SendCsatMessageRequest extends MessageRequest {
    public final int csatScore;
    public final String text;
    public final String id;

    /**
     * Parameter order is text, score, id, while the fields are declared and printed as score,
     * text, id, so arguments must follow this constructor's order.
     */
    public SendCsatMessageRequest(String text, int csatScore, String id) {
        this.csatScore = csatScore;
        this.text = text;
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendCsatMessageRequest)) {
            return false;
        } else {
            SendCsatMessageRequest that = (SendCsatMessageRequest)other;
            // The score is compared by value; text and id are compared null-safely, though
            // hashCode needs both non-null.
            if (this.csatScore != that.csatScore) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    public int hashCode() {
        // The int score itself seeds the hash; e.g. score 5 becomes 5 * 31 = 155 before text's
        // hash is added.
        int scoreHash = this.csatScore;
        return (scoreHash * 31 + this.text.hashCode()) * 31 + this.id.hashCode();
    }

    public String toString() {
        return "SendCsatMessageRequest(csatScore=" + this.csatScore + ", text=" + this.text + ", id=" + this.id + ')';
    }
}
