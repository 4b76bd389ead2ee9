/*
 * Defines a stateless UpdateError variant, shared through the INSTANCE singleton.
 */
package app.update2;

import network.UpdateError;

public final class InternalUpdateCheck extends UpdateError {
    public static final InternalUpdateCheck INSTANCE;

    static {
        InternalUpdateCheck internalUpdateCheck = new InternalUpdateCheck();
        INSTANCE = internalUpdateCheck;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Every InternalUpdateCheck equals every other one, so hashCode returns a fixed constant
        // and toString a fixed name, keeping equality consistent even for extra instances.
        if (object instanceof InternalUpdateCheck) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1939985474;
    }

    @Override
    public final String toString() {
        return "InternalUpdateCheck";
    }
}
