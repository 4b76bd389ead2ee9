/*
 * Request to send plain text, equal to any other text request with the same text.
 */
package app.chat.send;

import requests.MessageRequest;

public final class SendTextMessageRequest extends MessageRequest {
    public final String text;

    public SendTextMessageRequest(String text) {
        super();
        this.text = text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendTextMessageRequest)) {
            return false;
        } else {
            SendTextMessageRequest that = (SendTextMessageRequest)other;
            // Null-safe, so two null texts are equal, but hashCode calls text.hashCode, so text
            // must be non-null to hash.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text);
        }
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return "SendTextMessageRequest(text=" + this.text + ')';
    }
}
