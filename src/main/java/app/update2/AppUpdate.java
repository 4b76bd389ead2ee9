/*
 * Holds an init-screen step that pairs a non-null Country with a flag named
 * isWaitingAppUpdateInfo. Equality covers both fields, so two steps with the same country and flag
 * compare equal.
 */
package app.update2;

import model.Country;
import screen.InitScreenMode;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdate extends InitScreenMode {
    public final Country country;
    public final boolean isWaitingAppUpdateInfo;

    public AppUpdate(Country country, boolean isWaitingAppUpdateInfo) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        this.isWaitingAppUpdateInfo = isWaitingAppUpdateInfo;
    }

    /**
     * Builds a new step that keeps the source's country and replaces only the flag. The source
     * instance is left unchanged, and a null appUpdate throws when its field is read.
     */
    public static AppUpdate copy(AppUpdate appUpdate, boolean isWaitingAppUpdateInfo) {
        Country country = appUpdate.country;
        Intrinsics.checkNotNullParameter(country, "country");
        return new AppUpdate(country, isWaitingAppUpdateInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof AppUpdate) {
        } else {
            return false;
        }
        AppUpdate other = (AppUpdate) object;
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        if (this.isWaitingAppUpdateInfo != other.isWaitingAppUpdateInfo) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.isWaitingAppUpdateInfo) {
            i = 1231;
        } else {
            i = 1237;
        }
        // Adds the flag's Boolean-style hash (1231 for true, 1237 for false) to the country hash
        // times 31, matching the two fields that equals compares.
        return i + this.country.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AppUpdate(country=" + this.country + ", isWaitingAppUpdateInfo=" + this.isWaitingAppUpdateInfo + ")";
    }
}
