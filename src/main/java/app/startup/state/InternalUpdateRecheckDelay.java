/*
 * Startup result carrying a recheck delay in seconds; two instances are equal when their delays
 * match.
 */
package app.startup.state;

public final class InternalUpdateRecheckDelay extends Result {

    public final int delaySec;

    public InternalUpdateRecheckDelay(int delaySec) {
        this.delaySec = delaySec;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InternalUpdateRecheckDelay)) {
            return false;
        } else {
            return this.delaySec == ((InternalUpdateRecheckDelay)other).delaySec;
        }
    }

    public int hashCode() {
        // The delay itself is the hash, so a delay of 30 hashes to 30.
        return this.delaySec;
    }

    public String toString() {
        return "InternalUpdateRecheckDelay(delaySec=" + this.delaySec + ")";
    }
}
