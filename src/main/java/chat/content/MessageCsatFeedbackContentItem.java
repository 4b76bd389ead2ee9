/*
 * Represents a chat entry that combines a satisfaction survey, the option value picked if any, and
 * optional follow-up feedback data. It is identified by csatId, which key() returns. Equals
 * compares all four fields, so a change in the selection or the feedback makes the new value
 * unequal to the old one while the key stays the same.
 */
package chat.content;

import chat.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCsatFeedbackContentItem implements ContentItem {
    public final String csatId;
    public final CsatData csatData;
    /**
     * Null means no option is selected. Equals treats two nulls as equal, and hashCode counts null
     * as 0.
     */
    public final Integer selectedCsatOptionValue;
    public final FeedbackData feedbackData;

    public MessageCsatFeedbackContentItem(String csatId, CsatData csatData, Integer selectedCsatOptionValue, FeedbackData feedbackData) {
        Intrinsics.checkNotNullParameter(csatId, "csatId");
        this.csatId = csatId;
        this.csatData = csatData;
        this.selectedCsatOptionValue = selectedCsatOptionValue;
        this.feedbackData = feedbackData;
    }

    @Override
    public final Object key() {
        return this.csatId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MessageCsatFeedbackContentItem) {
        } else {
            return false;
        }
        MessageCsatFeedbackContentItem other = (MessageCsatFeedbackContentItem) object;
        if (!Intrinsics.areEqual(this.csatId, other.csatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csatData, other.csatData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCsatOptionValue, other.selectedCsatOptionValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackData, other.feedbackData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int selectedValueHash;
        // Folds the fields in declaration order with multiplier 31, using 0 for a null selection
        // or null feedback. With both of them null, the result is (csatDataHash + csatIdHash * 31)
        // * 31 * 31. csatData must be non-null, because its hashCode is called directly.
        int result = (this.csatData.hashCode() + (this.csatId.hashCode() * 31)) * 31;
        Integer selectedValue = this.selectedCsatOptionValue;
        int feedbackHash = 0;
        if (selectedValue == null) {
            selectedValueHash = 0;
        } else {
            selectedValueHash = selectedValue.hashCode();
        }
        int withSelectedValue = (result + selectedValueHash) * 31;
        FeedbackData feedbackData = this.feedbackData;
        if (feedbackData != null) {
            feedbackHash = feedbackData.hashCode();
        }
        return withSelectedValue + feedbackHash;
    }

    @Override
    public final String toString() {
        return "MessageCsatFeedbackContentItem(csatId=" + this.csatId + ", csatData=" + this.csatData + ", selectedCsatOptionValue=" + this.selectedCsatOptionValue + ", feedbackData=" + this.feedbackData + ")";
    }
}
