/*
 * Pairs the next chat state with a list of effects, as an immutable result with value equality on
 * both parts.
 */
package livechat2;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveChatUpdate {

    public final List effects;

    public final LiveChatState state;

    /**
     * Builds an update that sets the state but carries no effects, using the shared empty list for
     * effects.
     */
    public LiveChatUpdate(LiveChatState state) {
        this(state, EmptyList.INSTANCE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChatUpdate)) {
            return false;
        }
        LiveChatUpdate liveChatUpdate = (LiveChatUpdate) obj;
        return Intrinsics.areEqual(this.state, liveChatUpdate.state) && Intrinsics.areEqual(this.effects, liveChatUpdate.effects);
    }

    public final int hashCode() {
        // Returns state hash × 31 plus the effects hash. With no effects, the empty list adds 1.
        return this.effects.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "LiveChatUpdate(state=" + this.state + ", effects=" + this.effects + ")";
    }

    /**
     * state must be non-null. effects is stored as given.
     */
    public LiveChatUpdate(LiveChatState state, List effects) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.effects = effects;
    }
}
