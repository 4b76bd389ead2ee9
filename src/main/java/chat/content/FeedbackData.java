/*
 * Holds a feedback prompt's title text, button text and editingEnabled flag, with value equality
 * over all three.
 */
package chat.content;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackData {
    public final String titleText;
    public final String buttonText;
    public final boolean editingEnabled;

    public FeedbackData(String titleText, String buttonText, boolean editingEnabled) {
        this.titleText = titleText;
        this.buttonText = buttonText;
        this.editingEnabled = editingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeedbackData) {
            FeedbackData feedbackData = (FeedbackData) obj;
            // The strings are compared with Intrinsics.areEqual, which accepts null on either
            // side, so two instances with null texts still compare equal.
            if (!Intrinsics.areEqual(this.titleText, feedbackData.titleText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonText, feedbackData.buttonText)) {
                return false;
            }
            if (this.editingEnabled != feedbackData.editingEnabled) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (titleHash * 31 + buttonHash) * 31 plus 1231 when editing is enabled or 1237
        // otherwise. Both texts must be non-null here, because their hashCode is called directly.
        return (this.editingEnabled ? 1231 : 1237) + (this.titleText.hashCode() * 31 + this.buttonText.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedbackData(titleText=").append(this.titleText).append(", buttonText=").append(this.buttonText).append(", editingEnabled=");
        sb.append(this.editingEnabled);
        sb.append(")");
        return sb.toString();
    }
}
