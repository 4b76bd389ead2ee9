/*
 * Status for a send still in flight. It has no state, so any two instances are equal, and the
 * shared PENDING constant can serve every caller.
 */
package app.chat.send;


public final class PendingStatus extends MessageSendStatus {
    public static final PendingStatus PENDING = new PendingStatus();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingStatus)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 2130232302;
    }

    public String toString() {
        return "Pending";
    }
}
