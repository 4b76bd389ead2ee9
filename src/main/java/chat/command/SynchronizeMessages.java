/*
 * Chat command asking to sync messages after a given last message id and timestamp; equality needs
 * both the id and the exact long timestamp to match.
 */
package chat.command;

public final class SynchronizeMessages extends ChatCommand {

    public final String lastMessageId;

    public final long timestamp;

    public SynchronizeMessages(String lastMessageId, long timestamp) {
        // lastMessageId is required non-null, so hashCode calls it without a guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastMessageId, "lastMessageId");
        this.lastMessageId = lastMessageId;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SynchronizeMessages)) {
            return false;
        } else {
            SynchronizeMessages that = (SynchronizeMessages)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastMessageId, that.lastMessageId)) {
                return false;
            } else {
                return this.timestamp == that.timestamp;
            }
        }
    }

    public final int hashCode() {
        int idHash = this.lastMessageId.hashCode();
        long timestamp = this.timestamp;
        // Folds the 64-bit timestamp into an int by XORing its high half onto its low half, as
        // Long.hashCode does; for timestamp 1L<<32 the folded part is 1, giving 1 + idHash*31.
        return (int)(timestamp ^ timestamp >>> 32) + idHash * 31;
    }

    public final String toString() {
        String lastMessageId = this.lastMessageId;
        long timestamp = this.timestamp;
        StringBuilder builder = new StringBuilder("SynchronizeMessages(lastMessageId=");
        builder.append(lastMessageId);
        builder.append(", timestamp=");
        builder.append(timestamp);
        builder.append(")");
        return builder.toString();
    }
}
