/*
 * A UI action carrying one enabled flag for live chat. It is equal and hashes by that flag alone.
 */
package app.event;

public final class SetLiveChatEnabled extends UiAction {
    public final boolean isEnabled;

    public SetLiveChatEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SetLiveChatEnabled)) return false;
        SetLiveChatEnabled constructor = (SetLiveChatEnabled) object;
        return this.isEnabled == constructor.isEnabled;
    }

    @Override
    public final int hashCode() {
        // This yields one of two values, 1231 or 1237, matching Boolean.hashCode for the flag.
        return isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SetLiveChatEnabled(isEnabled=" + isEnabled + ")";
    }
}
