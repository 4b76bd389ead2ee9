/*
 * A UI action carrying two independent flags, passkey availability and dark theme. Both must match
 * for equality.
 */
package app.event;

public final class SetJsBridgeEnabled extends UiAction {
    public final boolean isPasskeyAvailable;

    public final boolean isThemeDark;

    public SetJsBridgeEnabled(boolean isPasskeyAvailable, boolean isThemeDark) {
        this.isPasskeyAvailable = isPasskeyAvailable;
        this.isThemeDark = isThemeDark;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SetJsBridgeEnabled)) return false;
        SetJsBridgeEnabled constructor = (SetJsBridgeEnabled) object;
        // The flags are compared in field order, and the first mismatch returns false.
        if (this.isPasskeyAvailable != constructor.isPasskeyAvailable) return false;
        return this.isThemeDark == constructor.isThemeDark;
    }

    @Override
    public final int hashCode() {
        // The order of the flags matters: (true, false) hashes to 1231*31+1237 = 39398, while
        // (false, true) gives 1237*31+1231 = 39578, so swapped flags do not collide.
        return(this.isPasskeyAvailable ? 1231 : 1237) * 31 + (this.isThemeDark ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SetJsBridgeEnabled(isPasskeyAvailable=" + this.isPasskeyAvailable + ", isThemeDark=" + this.isThemeDark + ")";
    }
}
