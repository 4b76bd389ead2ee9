/*
 * Acts as a key whose identity comes from one string, the qualified class name, so every instance
 * carries the same cacheKey. equals, hashCode and toString read only that string, so any two
 * instances compare equal, hash alike and print the same.
 */
package app.transform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TransformationCacheKey {
    // Key derived from this class's Kotlin class name
    public final String cacheKey = String.valueOf(Reflection.getOrCreateKotlinClass(TransformationCacheKey.class).getQualifiedName());

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TransformationCacheKey) {
            String otherCacheKey = ((TransformationCacheKey) other).cacheKey;
            if (Intrinsics.areEqual(cacheKey, otherCacheKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return cacheKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Transformation(cacheKey=" + cacheKey + ")";
    }
}
