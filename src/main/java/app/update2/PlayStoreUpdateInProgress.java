/*
 * Defines a stateless UpdateError variant, reached through the INSTANCE singleton created once in
 * the static initializer.
 */
package app.update2;

import network.UpdateError;

public final class PlayStoreUpdateInProgress extends UpdateError {
    public static final PlayStoreUpdateInProgress INSTANCE;

    static {
        PlayStoreUpdateInProgress playStoreUpdateInProgress = new PlayStoreUpdateInProgress();
        INSTANCE = playStoreUpdateInProgress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality holds for any instance of this class, so the fixed hashCode constant agrees
        // with equals.
        if (object instanceof PlayStoreUpdateInProgress) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -286048824;
    }

    @Override
    public final String toString() {
        return "PlayStoreUpdateInProgress";
    }
}
