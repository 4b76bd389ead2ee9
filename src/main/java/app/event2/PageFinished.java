/*
 * Web view event carrying the URL of a page that finished loading, with value equality on that
 * URL.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class PageFinished extends WebViewEvent {

    public final String url;

    public PageFinished(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other instanceof PageFinished)) {
            PageFinished that = (PageFinished) other;
            if (!Intrinsics.areEqual(this.url, that.url))
                return false;
            return true;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Unlike ErrorReceived, there is no null branch here, so url must be non-null for hashing.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "PageFinished(url=" + this.url + ')';
    }
}
