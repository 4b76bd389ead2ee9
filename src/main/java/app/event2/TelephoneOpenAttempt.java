/*
 * Web view event carrying a URL string, with value equality and hashing on that string alone.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class TelephoneOpenAttempt extends WebViewEvent {

    public final String url;

    public TelephoneOpenAttempt(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TelephoneOpenAttempt))
            return false;
        TelephoneOpenAttempt that = (TelephoneOpenAttempt) other;
        if (!Intrinsics.areEqual(this.url, that.url))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null url, although equals via areEqual would match two nulls.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "TelephoneOpenAttempt(url=" + this.url + ')';
    }
}
