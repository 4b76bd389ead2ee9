/*
 * Represents an UpdateError that carries an integer named delayToRecheck, with equality and
 * hashing by that value alone.
 */
package app.update2;

import network.UpdateError;

public final class UpdateRecheck extends UpdateError {
    public final int delayToRecheck;

    public UpdateRecheck(int delayToRecheck) {
        this.delayToRecheck = delayToRecheck;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof UpdateRecheck) {
        } else {
            return false;
        }
        UpdateRecheck other = (UpdateRecheck) object;
        if (this.delayToRecheck != other.delayToRecheck) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a delay of 5 hashes to 5 and two different
        // delays never collide.
        return Integer.hashCode(this.delayToRecheck);
    }

    @Override
    public final String toString() {
        int delayToRecheck = this.delayToRecheck;
        return "UpdateRecheck(delayToRecheck=" + delayToRecheck + ")";
    }
}
