/*
 * Chat command to send a message again, pairing a possibly null MessageRequest with the required
 * id of the message being resent; equality compares both fields.
 */
package chat.command;

import requests.MessageRequest;

public final class ResendMessage extends ChatCommand {

    public final MessageRequest request;

    public final String messageId;

    public ResendMessage(MessageRequest request, String messageId) {
        // Only messageId is checked; request may be null, which equals and hashCode both tolerate.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.request = request;
        this.messageId = messageId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResendMessage)) {
            return false;
        } else {
            ResendMessage that = (ResendMessage)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.request, that.request)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId);
            }
        }
    }

    public final int hashCode() {
        // The request hash is the one weighted by 31, and a null request counts as 0, so a null
        // request yields just messageId.hashCode().
        return this.messageId.hashCode() + (this.request == null ? 0 : this.request.hashCode()) * 31;
    }

    public final String toString() {
        MessageRequest request = this.request;
        String messageId = this.messageId;
        StringBuilder builder = new StringBuilder("ResendMessage(request=");
        builder.append(request);
        builder.append(", messageId=");
        builder.append(messageId);
        builder.append(")");
        return builder.toString();
    }
}
