/*
 * Cache record whose image is held only through a WeakReference, so the garbage collector may
 * reclaim it and get() may then return null; the extras map is stored by cast, not copied.
 */
package app.cache;

import app.image.Image;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 表示缓存中的条目
 *
 */
public final class WeakCacheEntry {
    public final WeakReference<Image> imageRef;
    public final long timestamp;
    public final Map<Object, Object> extras;

    public WeakCacheEntry(WeakReference<Image> imageRef, Map<Object, ?> extras, long timestamp) {
        this.imageRef = imageRef;
        this.extras = (Map<Object, Object>) extras;
        this.timestamp = timestamp;
    }
}
