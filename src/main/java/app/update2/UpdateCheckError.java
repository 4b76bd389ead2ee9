/*
 * Carries a country name as an UpdateState side effect. The constructor rejects null, and equality
 * and hashing follow String comparison of the name, so case matters.
 */
package app.update2;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckError extends UpdateState {
    public final String countryName;

    public UpdateCheckError(String countryName) {
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.countryName = countryName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof UpdateCheckError) {
        } else {
            return false;
        }
        UpdateCheckError other = (UpdateCheckError) object;
        if (!Intrinsics.areEqual(this.countryName, other.countryName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // String.hashCode depends only on the characters, so errors with equal names always hash
        // alike and can be treated as duplicates.
        return this.countryName.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateCheckError(countryName=" + this.countryName + ")";
    }
}
