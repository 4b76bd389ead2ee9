/*
 * Bundles the next InitScreenState with the list of side effects produced alongside it. The state
 * must be non-null, and equality and hashCode cover both parts.
 */
package app.update2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitScreenUpdate {
    public final InitScreenState state;
    public final List sideEffects;

    public InitScreenUpdate(InitScreenState state, List sideEffects) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.sideEffects = sideEffects;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof InitScreenUpdate) {
        } else {
            return false;
        }
        InitScreenUpdate other = (InitScreenUpdate) object;
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sideEffects, other.sideEffects)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the state hash times 31 plus the list's hash. Because List hashing depends
        // on order, equal states with the same effects in a different order hash and compare as
        // different updates.
        return this.sideEffects.hashCode() + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InitScreenUpdate(state=" + this.state + ", sideEffects=" + this.sideEffects + ")";
    }
}
