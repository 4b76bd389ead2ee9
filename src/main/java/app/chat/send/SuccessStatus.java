/*
 * Status for a completed send. It holds no state, so all instances are equal, share one fixed hash
 * and print as Success.
 */
package app.chat.send;


public final class SuccessStatus extends MessageSendStatus {
    public static final SuccessStatus SUCCESS = new SuccessStatus();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessStatus)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 945650266;
    }

    public String toString() {
        return "Success";
    }
}
