/*
 * Startup result carrying the country the user selected. A null country is rejected on
 * construction, and equality, hashing and text output depend only on that country.
 */
package app.startup.state;

import model.Country;
import kotlin.jvm.internal.Intrinsics;

public final class CountrySelected extends Result {

    public final Country country;

    public CountrySelected(Country country) {
        super();
        // Fails fast on null, so hashCode below never meets a null country.
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountrySelected)) {
            return false;
        } else {
            CountrySelected that = (CountrySelected)other;
            if (!Intrinsics.areEqual(this.country, that.country)) {
                return false;
            } else {
                return true;
            }
        }
    }


    public int hashCode() {
        return this.country.hashCode();
    }


    public String toString() {
        return "CountrySelected(country=" + this.country + ")";
    }
}
