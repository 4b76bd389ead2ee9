/*
 * A data action carrying the Country to save. It is equal to another only when their countries are
 * equal under areEqual.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import model.Country;

public final class SavePreferredCountry extends DataAction {
    public final Country country;

    public SavePreferredCountry(Country country) {
        this.country = country;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SavePreferredCountry)) return false;
        SavePreferredCountry constructor = (SavePreferredCountry) object;
        return Intrinsics.areEqual(this.country, constructor.country);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only country. A null country passes equals but makes this
        // method throw.
        return this.country.hashCode();
    }

    @Override
    public final String toString() {
        return "SavePreferredCountry(country=" + this.country + ")";
    }
}
