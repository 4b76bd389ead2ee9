/*
 * Represents a stateless divider in chat content, shared through INSTANCE.
 */
package chat.content;

import chat.ContentItem;

public final class DividerContentItem implements ContentItem {
    public static final DividerContentItem INSTANCE;

    static {
        DividerContentItem dividerContentItem = new DividerContentItem();
        INSTANCE = dividerContentItem;
    }

    @Override
    public final Object key() {
        // The key, equality and hashCode all depend only on the class, so every divider is
        // interchangeable with every other.
        return DividerContentItem.class;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof DividerContentItem;
    }

    @Override
    public final int hashCode() {
        return DividerContentItem.class.hashCode();
    }
}
