/*
 * Wraps a Cache and a WeakCache behind a single lock object. Each of the four methods holds that
 * lock for its whole body. As a result, clear and remove update the cache and the WeakCache
 * entries together, and no other method of this class can interleave with them.
 */
package app.cache;

import app.memory.WeakCache;

import java.util.LinkedHashMap;

/**
 * 此类提供了对缓存的同步访问
 *
 */
public final class SynchronizedCache {
    public final Cache cache;
    public final WeakCache stats;
    public final Object lock;

    public SynchronizedCache(Cache cache, WeakCache stats) {
        this.cache = cache;
        this.stats = stats;

        // A dedicated monitor object is used rather than this, so the lock stays separate from the
        // wrapper's own intrinsic lock.
        lock = new Object();
    }

    /**
     * <h2>清除缓存</h2>
     * 包括了 {@link Cache} 及 {@link WeakCache}
     */
    public final void clear() {
        synchronized (lock) {
            cache.clear();
            stats.count = 0;
            ((LinkedHashMap) stats.entries).clear();
        }
    }

    /**
     * 表示缓存的大小
     * @return size
     */
    public final long size() {
        synchronized (lock) {
            return cache.size();
        }
    }

    /**
     * 去除指定鍵值
     * @param key - {@link LoginRequest}
     */
    public final void remove(LoginRequest key) {
        synchronized (lock) {
            cache.evict(key);
            if (((LinkedHashMap) stats.entries).remove(key) != null) {
            }
        }
    }

    /**
     * 修剪缓存
     * @param arg - 传给 {@link Cache#trim(long)} 的参数
     */
    public final void trim(long arg) {
        synchronized (lock) {
            cache.trim(arg);
        }
    }
}
