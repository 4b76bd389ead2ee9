package app.gms.api2;

import com.google.android.gms.common.ConnectionResult;

import common.ObjectChecks;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int statusCode;

    public ConnectionResultHolder(ConnectionResult result, int statusCode) {
        // Checked before assignment, so a holder never carries a null result.
        ObjectChecks.checkNotNull(result);
        this.result = result;
        this.statusCode = statusCode;
    }
}
