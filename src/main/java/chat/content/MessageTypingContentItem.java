/*
 * Represents a typing indicator in chat content that carries a non-null agentName.
 */
package chat.content;

import chat.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageTypingContentItem implements ContentItem {
    public final String agentName;

    public MessageTypingContentItem(String agentName) {
        Intrinsics.checkNotNullParameter(agentName, "agentName");
        this.agentName = agentName;
    }

    @Override
    public final Object key() {
        // The key, equals and hashCode depend only on the class, so any two typing items are equal
        // and share a key even when their agent names differ. Only toString shows the name.
        return MessageTypingContentItem.class;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof MessageTypingContentItem) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return MessageTypingContentItem.class.hashCode();
    }

    @Override
    public final String toString() {
        return "MessageTypingContentItem(agentName=" + this.agentName + ")";
    }
}
