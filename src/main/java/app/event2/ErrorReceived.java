/*
 * Web view event carrying the URL that failed to load; the URL may be null, and instances compare
 * by it.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReceived extends WebViewEvent {

    public final String failingUrl;

    public ErrorReceived(String failingUrl) {
        this.failingUrl = failingUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Any other type, including null, skips this branch and reaches the final return false.
        if ((other instanceof ErrorReceived)) {
            ErrorReceived that = (ErrorReceived) other;
            if (!Intrinsics.areEqual(this.failingUrl, that.failingUrl))
                return false;
            return true;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        String url = this.failingUrl;
        // A null URL hashes to 0, which keeps hashCode consistent with equals treating two null
        // URLs as equal.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorReceived(failingUrl=" + this.failingUrl + ')';
    }
}
