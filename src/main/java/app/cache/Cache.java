/*
 * Image cache contract keyed by LoginRequest: get, put with extras and time taken, evict one key,
 * trim to a size, clear.
 */
package app.cache;

import app.image.Image;

import java.util.Map;

public interface Cache {
    long size();

    void clear();

    CacheValue get(LoginRequest request);

    boolean evict(LoginRequest key);

    void trim(long maxSize);

    void put(LoginRequest key, Image value, Map<String, Object> extras, long timeTaken);
}
