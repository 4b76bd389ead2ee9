/*
 * A data action carrying a country, login, password and area as one value. equals compares the
 * four fields in that order, and hashCode and toString walk them in the same order. login and
 * password may be null, while country and area must be non-null for hashing.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import model.Country;

public final class UserStateChanged extends DataAction {

    public final Country country;
    public final String login;
    public final String password;
    public final String area;

    public UserStateChanged(Country country, String login, String password, String area) {
        this.country = country;
        this.login = login;
        this.password = password;
        this.area = area;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserStateChanged)) return false;
        UserStateChanged constructor = (UserStateChanged) object;
        // Each field is checked with null-safe areEqual, and the method returns false at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.country, constructor.country)) return false;
        if (!Intrinsics.areEqual(this.login, constructor.login)) return false;
        if (!Intrinsics.areEqual(this.password, constructor.password)) return false;
        return Intrinsics.areEqual(this.area, constructor.area);
    }

    @Override
    public final int hashCode() {
        // Builds ((country*31 + login)*31 + password)*31 + area. A null login or password adds 0,
        // but country and area are dereferenced. For example, a country hash of 1, null login and
        // password, and an area hash of 5 give 31, 961, 29791, then 29796.
        int hashCode = this.country.hashCode() * 31;
        int b = (hashCode + (this.login == null ? 0 : this.login.hashCode())) * 31;
        int d = (b + (this.password == null ? 0 : this.password.hashCode())) * 31;
        return this.area.hashCode() + d;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes "null" for null fields, so this never throws on a null login
        // or password.
        StringBuilder sb = new StringBuilder("UserStateChanged(country=");
        sb.append(this.country);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(")");
        return sb.toString();
    }
}
