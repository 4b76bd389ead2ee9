/*
 * Represents a date row in chat content, keyed and compared by its UiText, which the constructor
 * requires to be non-null.
 */
package chat.content;

import chat.ContentItem;
import text.UiText;
import kotlin.jvm.internal.Intrinsics;

public final class DateContentItem implements ContentItem {
    public final UiText text;

    public DateContentItem(UiText text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final Object key() {
        // The key is the text object itself, so two date items with equal text also return equal
        // keys and are equal under equals.
        return this.text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DateContentItem) {
        } else {
            return false;
        }
        DateContentItem other = (DateContentItem) object;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "DateContentItem(text=" + this.text + ")";
    }
}
