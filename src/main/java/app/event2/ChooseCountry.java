/*
 * Navigation event naming a chosen Country; equality and hash delegate to that Country, so the
 * event behaves as a value in sets and comparisons.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

import model.Country;

public final class ChooseCountry extends NavigationEvent2 {

    public final Country country;

    public ChooseCountry(Country country) {
        this.country = country;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChooseCountry))
            return false;
        ChooseCountry that = (ChooseCountry) other;
        if (!Intrinsics.areEqual(this.country, that.country))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null country, even though Intrinsics.areEqual in equals would accept null on
        // both sides.
        return this.country.hashCode();
    }

    @Override
    public String toString() {
        return "ChooseCountry(country=" + this.country + ')';
    }
}
