/*
 * Represents a status line in chat content with a message id, text and StatusType, all required to
 * be non-null by the constructor. key() returns messageId, and equality covers all three fields.
 */
package chat.content;

import chat.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class StatusContentItem implements ContentItem {
    public final String messageId;
    public final String text;
    public final StatusType type;

    public StatusContentItem(String messageId, String text, StatusType type) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        this.messageId = messageId;
        this.text = text;
        this.type = type;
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
        if (object instanceof StatusContentItem) {
        } else {
            return false;
        }
        StatusContentItem other = (StatusContentItem) object;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        // The type is compared by reference, so two items match only when they hold the same
        // StatusType instance.
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (messageIdHash * 31 + textHash) * 31 + typeHash. All three fields are non-null
        // by construction, so no null branches are needed.
        return this.type.hashCode() + (this.messageId.hashCode() * 31 + this.text.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatusContentItem(messageId=").append(this.messageId).append(", text=").append(this.text).append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
