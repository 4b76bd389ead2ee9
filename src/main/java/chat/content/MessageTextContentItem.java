/*
 * Represents a plain text chat message keyed by messageId. The constructor requires a non-null id
 * and text, while the status and support avatar URL may be null. Equals compares all five fields,
 * so a change in status or text produces an unequal item while key() stays the same.
 */
package chat.content;

import app.message.MessageStatus;
import chat.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageTextContentItem implements ContentItem {
    public final String messageId;
    public final String text;
    public final boolean isReceived;
    /**
     * May be null; two null statuses compare equal, and null hashes as 0.
     */
    public final MessageStatus status;
    public final String supportAvatarUrl;

    public MessageTextContentItem(String messageId, String text, boolean isReceived, MessageStatus status, String supportAvatarUrl) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.messageId = messageId;
        this.text = text;
        this.isReceived = isReceived;
        this.status = status;
        this.supportAvatarUrl = supportAvatarUrl;
    }

    @Override
    public final Object key() {
        return this.messageId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MessageTextContentItem) {
        } else {
            return false;
        }
        MessageTextContentItem other = (MessageTextContentItem) object;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (this.isReceived != other.isReceived) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportAvatarUrl, other.supportAvatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int statusHash;
        // Folds the id, the text, the received flag (1231 or 1237), the status and the avatar URL
        // with multiplier 31, using 0 for the nullable fields. For example, a received message
        // with null status and null avatar hashes to ((idHash * 31 + textHash) * 31 + 1231) * 961.
        int result = this.messageId.hashCode() * 31;
        int withText = (result + this.text.hashCode()) * 31;
        int receivedHash = 1231;
        if (!this.isReceived) {
            receivedHash = 1237;
        }
        withText += receivedHash;
        int withReceived = withText * 31;
        MessageStatus status = this.status;
        if (status == null) {
            statusHash = 0;
        } else {
            statusHash = status.hashCode();
        }
        int withStatus = (withReceived + statusHash) * 31;
        int avatarHash = 0;
        String supportAvatarUrl = this.supportAvatarUrl;
        if (supportAvatarUrl != null) {
            avatarHash = supportAvatarUrl.hashCode();
        }
        return withStatus + avatarHash;
    }

    @Override
    public final String toString() {
        // Appends the fields in the same order as the constructor parameters, printing a null
        // status or null avatar URL as the word null.
        StringBuilder h = new StringBuilder("MessageTextContentItem(messageId=").append(this.messageId).append(", text=").append(this.text).append(", isReceived=");
        h.append(this.isReceived);
        h.append(", status=");
        h.append(this.status);
        h.append(", supportAvatarUrl=");
        return h.append(this.supportAvatarUrl).append(")").toString();
    }
}
