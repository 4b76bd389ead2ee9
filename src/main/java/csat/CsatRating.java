/*
 * A value object for one CSAT survey, with equality, hashing and text output based on its four
 * fields.
 */
package csat;

import java.util.List;

/**
 * A CSAT survey from the agent: its id, the question, the text shown once rated, and the options
 * as pairs of (score, label).
 */
public final class CsatRating {
    public final String id;
    public final String csatDialogText;
    public final String csatResultText;
    public final List<kotlin.Pair<Integer, String>> values;

    public CsatRating(String id, String csatDialogText, String csatResultText, List<kotlin.Pair<Integer, String>> values) {
        this.id = id;
        this.csatDialogText = csatDialogText;
        this.csatResultText = csatResultText;
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CsatRating)) {
            return false;
        }
        CsatRating other = (CsatRating) obj;
        // Each field is compared with its own equals, so this expects all four fields to be
        // non-null. The values list is compared element by element, in order.
        return id.equals(other.id) && csatDialogText.equals(other.csatDialogText)
                && csatResultText.equals(other.csatResultText) && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals uses, with the multiplier 31, so equal objects
        // get equal hashes. The list's hash depends on the order of its pairs.
        return ((id.hashCode() * 31 + csatDialogText.hashCode()) * 31 + csatResultText.hashCode()) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "CsatRating(id=" + id + ", csatDialogText=" + csatDialogText + ", csatResultText=" + csatResultText + ", values=" + values + ")";
    }
}
