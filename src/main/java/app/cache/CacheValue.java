/*
 * Immutable pair of a cached image and its extras map, returned by cache lookups and compared by
 * value, so two results with equal image and equal extras are interchangeable.
 */
package app.cache;

import app.image.Image;

import app.util.MapUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 表示缓存对象
 *
 * @param image     - {@link Image}
 * @param extras    - 表示与该值关联的额外参数。
 */
public final class CacheValue {
    /** 圖片 */
    public final Image image;
    /** 代表与该值关联的额外参数 */
    public final Map<Object, Object> extras;

    /**
     * <h2>構造器</h2>
     * @param image - {@link Image}
     * @param extras - {@link Map}
     */
    public CacheValue(Image image, Map<Object, ?> extras) {
        this.image = image;
        this.extras = MapUtils.toMap(extras);
    }

    /** 覆寫原方法 */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheValue)) return false;
        CacheValue cacheValue = (CacheValue) other;
        // Intrinsics.areEqual is null-safe, so two null images or two null extras maps count as
        // equal.
        return Intrinsics.areEqual(image, cacheValue.image)
                && Intrinsics.areEqual(extras, cacheValue.extras);
    }

    @Override
    public int hashCode() {
        // hashCode calls image.hashCode() directly, so it needs a non-null image; for example, an
        // image hash of 2 and an extras hash of 5 give 2*31+5 = 67.
        int result = image.hashCode();
        result = result * 31 + extras.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Value(image=" + image + ", extras=" + extras + ")";
    }
}
