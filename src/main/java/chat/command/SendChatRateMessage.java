/*
 * Chat command recording a chosen CSAT score: the CsatRating it belongs to, the icon text shown
 * for the score, and its numeric value; all three decide equality.
 */
package chat.command;

import csat.CsatRating;


public final class SendChatRateMessage extends ChatCommand {

    public final CsatRating csat;

    public final String scoreIconText;

    public final int scoreValue;

    public SendChatRateMessage(CsatRating csat, String scoreIconText, int scoreValue) {
        // Both object fields are required non-null, which is why equals and hashCode have no null
        // branches for them.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(csat, "csat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scoreIconText, "scoreIconText");
        this.csat = csat;
        this.scoreIconText = scoreIconText;
        this.scoreValue = scoreValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendChatRateMessage)) {
            return false;
        } else {
            SendChatRateMessage that = (SendChatRateMessage)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.csat, that.csat)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scoreIconText, that.scoreIconText)) {
                return false;
            } else {
                // scoreValue is compared last, with ==, since it is a primitive int.
                return this.scoreValue == that.scoreValue;
            }
        }
    }

    public final int hashCode() {
        // A 31-multiplier chain in field order; csat hash 1, icon hash 2 and scoreValue 5 give
        // (1*31+2)*31+5 = 1028.
        return (this.csat.hashCode() * 31 + this.scoreIconText.hashCode()) * 31 + this.scoreValue;
    }

    public final String toString() {
        CsatRating csat = this.csat;
        String scoreIconText = this.scoreIconText;
        int scoreValue = this.scoreValue;
        StringBuilder builder = new StringBuilder("SendChatRateMessage(csat=");
        builder.append(csat);
        builder.append(", scoreIconText=");
        builder.append(scoreIconText);
        builder.append(", scoreValue=");
        builder.append(scoreValue);
        builder.append(")");
        return builder.toString();
    }
}
