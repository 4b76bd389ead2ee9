/*
 * User-action event wrapping a single action string, with value equality on that string.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class BetPlaced extends UserAction {

    public final String action;

    public BetPlaced(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BetPlaced))
            return false;
        BetPlaced that = (BetPlaced) other;
        // Intrinsics.areEqual treats two null actions as equal, but hashCode below calls
        // action.hashCode() and so needs a non-null action.
        if (!Intrinsics.areEqual(this.action, that.action))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public String toString() {
        return "BetPlaced(action=" + this.action + ')';
    }
}
