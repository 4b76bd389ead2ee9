/*
 * Loaded-state event carrying the Country in effect after a change; two instances are equal when
 * their countries are equal by Country.equals.
 */
package app.event2;

import model.Country;

import kotlin.jvm.internal.Intrinsics;

public final class ChangingCountrySuccess extends LoadedState {

    public final Country country;

    public ChangingCountrySuccess(Country country) {
        this.country = country;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChangingCountrySuccess))
            return false;
        ChangingCountrySuccess that = (ChangingCountrySuccess) other;
        if (!Intrinsics.areEqual(this.country, that.country))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is just the country's hash, which matches equals on the single field; this
        // needs a non-null country.
        return this.country.hashCode();
    }

    @Override
    public String toString() {
        return "ChangingCountrySuccess(country=" + this.country + ')';
    }
}
