/*
 * A data action carrying a Country and a language string. Two instances are equal only when both
 * fields are equal, with the country checked first.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import model.Country;

public final class UpdateUserSelectedLanguage extends DataAction {
    public final Country country;
    public final String language;

    public UpdateUserSelectedLanguage(Country country, String language) {
        this.country = country;
        this.language = language;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UpdateUserSelectedLanguage)) return false;
        UpdateUserSelectedLanguage constructor = (UpdateUserSelectedLanguage) object;
        if (!Intrinsics.areEqual(this.country, constructor.country)) return false;
        return Intrinsics.areEqual(this.language, constructor.language);
    }

    @Override
    public final int hashCode() {
        // Equivalent to (country*31)+language, the usual field-order combination. For example, a
        // country hashing to 2 with language "a" (hash 97) gives 62+97 = 159. Both fields must be
        // non-null here.
        return this.language.hashCode() + this.country.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "UpdateUserSelectedLanguage(country=" + this.country + ", language=" + this.language + ")";
    }
}
