/*
 * A message request that carries one action string and is compared and hashed only by that string.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import app.message.MessageRequest;

public final class BetPlaced extends MessageRequest {
    public final String action;

    public BetPlaced(String action) {
        this.action = action;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BetPlaced)) return false;
        final BetPlaced betPlaced = (BetPlaced) object;
        // Both equals and hashCode depend only on action, so equal actions give equal hashes. A
        // null action compares equal to another null but makes hashCode throw.
        return Intrinsics.areEqual(action, betPlaced.action);
    }

    @Override
    public final int hashCode() {
        return action.hashCode();
    }

    @Override
    public final String toString() {
        return "BetPlaced(action=" + action + ")";
    }
}
