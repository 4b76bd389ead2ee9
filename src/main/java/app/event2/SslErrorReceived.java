/*
 * Web view event pairing an Android SslErrorHandler with its SslError; two events are equal only
 * when both parts match.
 */
package app.event2;

import android.net.http.SslError;

import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SslErrorReceived extends WebViewEvent {

    public final SslErrorHandler handler;

    public final SslError error;

    public SslErrorReceived(SslErrorHandler handler, SslError error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SslErrorReceived))
            return false;
        SslErrorReceived that = (SslErrorReceived) other;
        if (!Intrinsics.areEqual(this.handler, that.handler))
            return false;
        if (!Intrinsics.areEqual(this.error, that.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the handler hash and then the error hash with multiplier 31; for example,
        // hashes 3 and 4 give 3*31+4 = 97. Both fields must be non-null.
        return this.handler.hashCode() * 31 + this.error.hashCode();
    }

    @Override
    public String toString() {
        return "SslErrorReceived(handler="
                + this.handler
                + ", error="
                + this.error
                + ')';
    }
}
