package app.event;

import a6.i_2;
import app.message.MessageRequest;
import app.util.StringUtils;

/**
 * Extends MessageRequest directly, so it is neither a UiAction nor a DataAction.
 */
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
        return i_2.a(action, betPlaced.action);
    }

    @Override
    public final int hashCode() {
        // action must not be null, since hashCode dereferences it.
        return action.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("BetPlaced(action=", action, ")");
    }
}
