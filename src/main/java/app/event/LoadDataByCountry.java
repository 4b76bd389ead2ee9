/*
 * A data action carrying one Country, with value equality on that country. It is a MessageRequest
 * and, through DataAction, also an Effect.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import model.Country;

public final class LoadDataByCountry extends DataAction {
    public final Country country;

    public LoadDataByCountry(Country country) {
        this.country = country;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LoadDataByCountry)) return false;
        LoadDataByCountry constructor = (LoadDataByCountry) object;
        return Intrinsics.areEqual(this.country, constructor.country);
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals because both use only country. The country must be
        // non-null for hashing.
        return this.country.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadDataByCountry(country=" + this.country + ")";
    }
}
