/*
 * Loaded-state event carrying the starting Country and a dark-theme flag; both fields take part in
 * equals, hashCode and toString.
 */
package app.event2;

import model.Country;

import kotlin.jvm.internal.Intrinsics;

public final class Initialize extends LoadedState {
    public final Country country;

    public final boolean isThemeModeDark;

    public Initialize(Country country, boolean isDark) {
        this.country = country;
        this.isThemeModeDark = isDark;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Initialize))
            return false;
        Initialize that = (Initialize) other;
        if (!Intrinsics.areEqual(this.country, that.country))
            return false;
        if (this.isThemeModeDark != that.isThemeModeDark)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the country hash with the Boolean-style 1231/1237 code; for example, a country
        // hash of 10 gives 10*31+1231 = 1541 when dark and 10*31+1237 = 1547 when not.
        return this.country.hashCode() * 31 + (this.isThemeModeDark ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Initialize(selectedCountry="
                + this.country
                + ", isDarkTheme="
                + this.isThemeModeDark
                + ')';
    }
}
