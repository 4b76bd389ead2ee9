/*
 * Immutable pairing of a ConnectionResult with an int status code; the constructor throws on a
 * null result before either field is stored.
 */
package app.gms.api2;

import com.google.android.gms.common.ConnectionResult;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int statusCode;

    public ConnectionResultHolder(ConnectionResult result, int statusCode) {
        Intrinsics.checkNotNull(result);
        this.result = result;
        this.statusCode = statusCode;
    }
}
