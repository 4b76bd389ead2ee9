/*
 * Request carrying a text and a list of attachments, with equals, hashCode and toString all
 * derived from these two fields.
 */
package app.chat.send;

import requests.MessageRequest;

import java.util.ArrayList;

public final class SendAttachmentMessageRequest extends MessageRequest {
    public final String text;
    public final ArrayList attachments;

    public SendAttachmentMessageRequest(String text, ArrayList attachments) {
        this.text = text;
        this.attachments = attachments;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendAttachmentMessageRequest) {
                SendAttachmentMessageRequest that = (SendAttachmentMessageRequest)other;
                // text may be null on either side because the comparison is null-safe, while
                // attachments is dereferenced directly, so equals needs it non-null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text) && this.attachments.equals(that.attachments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String text = this.text;
        int textHash;
        // A null text hashes as 0, matching equals treating two null texts as equal; e.g. a null
        // text with an empty list gives 1 + 0 * 31 = 1.
        if (text == null) {
            textHash = 0;
        } else {
            textHash = text.hashCode();
        }

        return this.attachments.hashCode() + textHash * 31;
    }

    public String toString() {
        return "SendAttachmentMessageRequest(text=" + this.text + ", attachments=" + this.attachments + ')';
    }
}
