/*
 * User-action event carrying login, password and area strings; all three take part in equals,
 * hashCode and toString, in that order.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class UserStateChanged extends UserAction {

    public final String login;

    public final String password;

    public final String area;

    public UserStateChanged(String login, String password, String area) {
        this.login = login;
        this.password = password;
        this.area = area;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UserStateChanged))
            return false;
        UserStateChanged that = (UserStateChanged) other;
        // Each field uses the null-safe Intrinsics.areEqual, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.login, that.login))
            return false;
        if (!Intrinsics.areEqual(this.password, that.password))
            return false;
        if (!Intrinsics.areEqual(this.area, that.area))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31; for example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026. Every field must be non-null.
        return (this.login.hashCode() * 31 + this.password.hashCode()) * 31 + this.area.hashCode();
    }

    @Override
    public String toString() {
        return "UserStateChanged(login="
                + this.login
                + ", password="
                + this.password
                + ", area="
                + this.area
                + ')';
    }
}
