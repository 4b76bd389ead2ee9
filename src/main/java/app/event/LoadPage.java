/*
 * A UI action holding a URL and a flag for clearing the cache. Equality requires both the url and
 * the flag to match.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPage extends UiAction {
    public final String url;
    public final boolean needClearCache;

    public LoadPage(String url, boolean needClearCache) {
        this.url = url;
        this.needClearCache = needClearCache;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LoadPage)) return false;
        final LoadPage constructor = (LoadPage) object;
        return(Intrinsics.areEqual(this.url, constructor.url))
                && this.needClearCache == constructor.needClearCache;
    }

    @Override
    public final int hashCode() {
        // Combines the url hash with the flag, using 1231 for true and 1237 for false, as
        // Boolean.hashCode does. For example, url "a" (hash 97) with true gives 97*31+1231 = 4238,
        // and with false gives 4244.
        return (this.url.hashCode() * 31) + (this.needClearCache ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LoadPage(url=" + this.url + ", needClearCache=" + this.needClearCache + ")";
    }
}
