/*
 * Startup action that carries an accepted Country. Equality and hashing rely on that single field,
 * with null-aware comparison in equals.
 */
package app.startup.state;

import model.Country;
import kotlin.jvm.internal.Intrinsics;

public final class CountryAccepted extends Action {

    public final Country country;

    public CountryAccepted(Country country) {
        this.country = country;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryAccepted)) {
            return false;
        } else {
            CountryAccepted that = (CountryAccepted)other;
            if (!Intrinsics.areEqual(this.country, that.country)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses the country's own hash, so two equal actions always hash alike.
     */
    public int hashCode() {
        return this.country.hashCode();
    }

    public String toString() {
        return "CountryAccepted(country=" + this.country + ")";
    }
}
