package app.common;

import app.gms.api.ApiOptions;

import util.ObjectEquality;

import java.util.Arrays;

/**
 * Options object whose equality depends on no fields. The instance field is a shared single copy.
 */
public final class EmptySettings implements ApiOptions {
    public static final EmptySettings instance = new EmptySettings();
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptySettings)) {
            return false;
        }
        // Every compared pair is null on both sides, so any two EmptySettings are equal.
        if (ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null)) {
            return true;
        }
        return false;
    }
    public int hashCode() {
        // The array is fixed, so the hash is the same for every instance, matching equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
}
