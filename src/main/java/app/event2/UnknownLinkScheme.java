/*
 * Web view event carrying an android.net.Uri; equality and hashing delegate to Uri's own equals
 * and hashCode.
 */
package app.event2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownLinkScheme extends WebViewEvent {

    public final Uri uri;

    public UnknownLinkScheme(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnknownLinkScheme))
            return false;
        UnknownLinkScheme that = (UnknownLinkScheme) other;
        if (!Intrinsics.areEqual(this.uri, that.uri))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null uri, although areEqual in equals would accept two nulls.
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return "UnknownLinkScheme(uri=" + this.uri + ')';
    }
}
