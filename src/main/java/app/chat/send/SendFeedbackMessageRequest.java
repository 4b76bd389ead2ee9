/*
 * Request carrying feedback text and an id, equal to another exactly when both fields match.
 */
package app.chat.send;

import requests.MessageRequest;

public final class SendFeedbackMessageRequest extends MessageRequest {
    public final String text;
    public final String id;

    public SendFeedbackMessageRequest(String text, String id) {
        super();
        this.text = text;
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendFeedbackMessageRequest)) {
            return false;
        } else {
            SendFeedbackMessageRequest that = (SendFeedbackMessageRequest)other;
            // Both fields compare null-safely here, yet hashCode calls hashCode on each, so both
            // must be non-null wherever the request is hashed.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    public int hashCode() {
        return this.text.hashCode() * 31 + this.id.hashCode();
    }

    public String toString() {
        return "SendFeedbackMessageRequest(text=" + this.text + ", id=" + this.id + ')';
    }
}
