/*
 * Startup result reporting that country detection failed and carrying the country to preselect
 * instead. The constructor rejects null, and equals, hashCode and toString are all derived from
 * that one field.
 */
package app.startup.state;

import model.Country;
import kotlin.jvm.internal.Intrinsics;

public final class CountryDetectionFailed extends Result {

    public final Country preselectedCountry;

    public CountryDetectionFailed(Country preselectedCountry) {
        super();
        // Throws at construction when preselectedCountry is null, which is why hashCode can
        // dereference it without a guard.
        Intrinsics.checkNotNullParameter(preselectedCountry,  "preselectedCountry");

        this.preselectedCountry = preselectedCountry;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryDetectionFailed)) {
            return false;
        } else {
            CountryDetectionFailed that = (CountryDetectionFailed)other;
            if (!Intrinsics.areEqual(this.preselectedCountry, that.preselectedCountry)) {
                return false;
            } else {
                return true;
            }
        }
    }


    public int hashCode() {
        // Equal results share the country's hash.
        return this.preselectedCountry.hashCode();
    }


    public String toString() {
        return "CountryDetectionFailed(preselectedCountry=" + this.preselectedCountry + ")";
    }
}
