/*
 * Immutable value holding a loaded image together with the request that produced it, where its
 * data came from, its memory and disk cache keys, and flags for sampling and a cached placeholder.
 * It exposes its request through RequestHolder, and equals, hashCode and toString cover all seven
 * fields in the manner of a data class.
 */
package app.image.target;

import app.cache.MemoryCacheKey;
import app.image.DataSource;
import imaging.Image;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements RequestHolder {
    public final Image image;
    public final ImageRequest request;

    public final boolean isPlaceholderCached;

    /**
     * Stores the arguments in field order without checks; hashCode tolerates null for the two
     * cache keys.
     */
    public SuccessResult(Image image, ImageRequest request, DataSource dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;

        this.dataSource = dataSource;

        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;

        this.isSampled = isSampled;

        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    /**
     * The source of the image data.
     */
    public final DataSource dataSource;

    /**
     * The key of the image in the memory cache.
     */
    public final MemoryCacheKey memoryCacheKey;

    /**
     * The key of the image in the disk cache.
     */
    public final String diskCacheKey;

    /**
     * {@code true} if the source image was sampled.
     */
    public final boolean isSampled;


    /**
     * Compares field by field and returns false at the first difference; object fields go through
     * the null-aware Intrinsics.areEqual, while dataSource is compared by reference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessResult)) {
            return false;
        } else {
            SuccessResult that = (SuccessResult)other;
            if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            } else if (this.dataSource != that.dataSource) {
                return false;
            } else if (!Intrinsics.areEqual(this.memoryCacheKey, that.memoryCacheKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diskCacheKey, that.diskCacheKey)) {
                return false;
            } else if (this.isSampled != that.isSampled) {
                return false;
            } else {
                return this.isPlaceholderCached == that.isPlaceholderCached;
            }
        }
    }

    /**
     * Folds each field into a running total multiplied by 31, null cache keys adding 0 and
     * booleans adding 1231 for true or 1237 for false; with a prior total r and isSampled true,
     * that step gives r * 31 + 1231.
     */
    public int hashCode() {
        int result = this.image.hashCode();
        result = result * 31 + this.request.hashCode();
        result = result * 31 + this.dataSource.hashCode();
        result = result * 31 + (this.memoryCacheKey == null ? 0 : this.memoryCacheKey.hashCode());
        result = result * 31 + (this.diskCacheKey != null ? this.diskCacheKey.hashCode() : 0);
        result = result * 31 + (this.isSampled ? 1231 : 1237);
        result = result * 31 + (this.isPlaceholderCached ? 1231 : 1237);
        return result;
    }

    public String toString() {
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ")";
    }
}
