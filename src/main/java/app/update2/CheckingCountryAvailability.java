/*
 * Represents an init-screen step that carries one Country. The constructor rejects null through
 * Kotlin's parameter check, which throws and names the parameter country.
 */
package app.update2;

import model.Country;
import screen.InitScreenMode;
import kotlin.jvm.internal.Intrinsics;

public final class CheckingCountryAvailability extends InitScreenMode {
    public final Country country;

    public CheckingCountryAvailability(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CheckingCountryAvailability) {
        } else {
            return false;
        }
        CheckingCountryAvailability other = (CheckingCountryAvailability) object;
        // Equality and hashCode rely only on country, so two instances for the same country are
        // interchangeable in state comparisons and as hash keys.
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
        return "CheckingCountryAvailability(country=" + this.country + ")";
    }
}
