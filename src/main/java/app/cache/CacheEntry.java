package app.cache;

import app.image.Image;

import java.util.Map;

/**
 * 表示缓存中的条目
 *
 * @param image     - {@link Image}
 * @param extras    - 表示与该值关联的额外参数。
 * @param timestamp 表示存入对象到缓存中的推定时间。
 */
public final class CacheEntry {
    /** 圖片 */
    public final Image image;
    /** 表示存入对象到缓存中的推定时间。 */
    public final long timestamp;
    /** 表示与该值关联的额外参数。 */
    public final Map<Object, Object> extras;

    /**
     * <h2>構造器</h2>
     * @param image - {@link Image}
     * @param extras - {@link Map}
     * @param timestamp - long
     */
    public CacheEntry(Image image, Map<Object, ?> extras, long timestamp) {
        this.image = image;
        // This is an unchecked cast. The map is kept as passed with no copy here, so the caller's
        // later changes show through.
        this.extras = (Map<Object, Object>) extras;
        this.timestamp = timestamp;
    }
}
