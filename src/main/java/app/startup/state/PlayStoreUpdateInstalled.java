/*
 * Startup action reporting whether a store update finished installing, with equality and hashing
 * based solely on that flag.
 */
package app.startup.state;

public final class PlayStoreUpdateInstalled extends Action {
    public final boolean isUpdateCompleted;

    public PlayStoreUpdateInstalled(boolean isUpdateCompleted) {
        this.isUpdateCompleted = isUpdateCompleted;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayStoreUpdateInstalled)) {
            return false;
        } else {
            PlayStoreUpdateInstalled that = (PlayStoreUpdateInstalled)other;
            return this.isUpdateCompleted == that.isUpdateCompleted;
        }
    }

    public int hashCode() {
        // Uses the Boolean.hashCode values 1231 and 1237.
        return this.isUpdateCompleted ? 1231 : 1237;
    }

    public String toString() {
        return "PlayStoreUpdateInstalled(isUpdateCompleted=" + this.isUpdateCompleted + ")";
    }
}
