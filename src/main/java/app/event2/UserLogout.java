/*
 * User-action event for logout carrying a single needRedirect flag; equality and hashing use only
 * that flag.
 */
package app.event2;

public final class UserLogout extends UserAction {

    public final boolean needRedirect;

    public UserLogout(boolean needRedirect) {
        this.needRedirect = needRedirect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UserLogout))
            return false;
        UserLogout that = (UserLogout) other;
        return this.needRedirect == that.needRedirect;
    }

    @Override
    public int hashCode() {
        // Same codes as Boolean.hashCode: 1231 for true and 1237 for false.
        return needRedirect ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "UserLogout(needRedirect=" + this.needRedirect + ')';
    }
}
