/*
 * Holds a satisfaction survey's title and its options list, compared and hashed by both fields.
 */
package chat.content;

import java.util.ArrayList;

public final class CsatData {
    public final String titleText;
    public final ArrayList options;

    public CsatData(String titleText, ArrayList options) {
        this.titleText = titleText;
        this.options = options;
    }

    /** The chat state mapping hands the options over as a list. */
    public CsatData(String titleText, java.util.List options) {
        // The list is copied into a fresh ArrayList, so later changes to the caller's list do not
        // reach this object. A null list throws during the copy.
        this(titleText, new ArrayList(options));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CsatData) {
            CsatData csatData = (CsatData) obj;
            // Both fields are used without null checks here, so equals expects a non-null title
            // and non-null options.
            if (this.titleText.equals(csatData.titleText) && this.options.equals(csatData.options)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode() + (this.titleText.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CsatData(titleText=" + this.titleText + ", options=" + this.options + ")";
    }
}
