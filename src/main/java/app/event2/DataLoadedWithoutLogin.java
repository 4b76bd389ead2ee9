/*
 * Loaded-state event for a session without a login, carrying only whether passkeys are available;
 * equality uses that flag, so all instances fall into two equality classes.
 */
package app.event2;

public final class DataLoadedWithoutLogin extends LoadedState {

    public final boolean isPasskeyAvailable;

    public DataLoadedWithoutLogin(boolean isPasskeyAvailable) {
        this.isPasskeyAvailable = isPasskeyAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DataLoadedWithoutLogin))
            return false;
        DataLoadedWithoutLogin that = (DataLoadedWithoutLogin) other;
        return this.isPasskeyAvailable == that.isPasskeyAvailable;
    }

    @Override
    public int hashCode() {
        // Same values as Boolean.hashCode: 1231 for true and 1237 for false.
        return this.isPasskeyAvailable ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "DataLoadedWithoutLogin(isPasskeyAvailable="
                + this.isPasskeyAvailable
                + ')';
    }
}
