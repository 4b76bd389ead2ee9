/*
 * Supplies one shared options value with no settings for a Google Play services API, built so that
 * every instance equals every other.
 */
package app.common;

import com.google.android.gms.common.api.Api.ApiOptions;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptySettings implements ApiOptions {
    public static final EmptySettings instance = new EmptySettings();
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptySettings)) {
            return false;
        }
        // Each check compares null with null and so holds, making any two instances equal.
        if (Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)) {
            return true;
        }
        return false;
    }
    public int hashCode() {
        // Hashes a fixed array, so all instances share one hash, which matches equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
}
