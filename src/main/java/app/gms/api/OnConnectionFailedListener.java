/*
 * Receives the ConnectionResult describing why a connection attempt failed.
 */
package app.gms.api;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
