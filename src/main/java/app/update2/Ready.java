/*
 * Represents the init-screen step that holds a non-null Country, with equality and hashing taken
 * from the country alone.
 */
package app.update2;

import model.Country;
import screen.InitScreenMode;
import kotlin.jvm.internal.Intrinsics;

public final class Ready extends InitScreenMode {
    public final Country country;

    public Ready(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The type check comes first, so another step such as AppUpdate or
        // CheckingCountryAvailability is never equal to a Ready, even with the same country.
        if (object instanceof Ready) {
        } else {
            return false;
        }
        Ready other = (Ready) object;
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.country.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(country=" + this.country + ")";
    }
}
