/*
 * Web view event carrying the URL of an attempted new window, compared and hashed by that URL.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class NewWindowCreateAttempt extends WebViewEvent {

    public final String url;

    public NewWindowCreateAttempt(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NewWindowCreateAttempt))
            return false;
        NewWindowCreateAttempt that = (NewWindowCreateAttempt) other;
        if (!Intrinsics.areEqual(this.url, that.url))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null url, even though areEqual in equals would treat two null urls as
        // equal.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "NewWindowCreateAttempt(url=" + this.url + ')';
    }
}
