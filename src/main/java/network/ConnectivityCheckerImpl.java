/*
 * Reports whether the device is online by querying a ConnectivityManager, using one of two
 * strategies that is fixed by the mode given at construction.
 */
package network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class ConnectivityCheckerImpl implements ConnectivityChecker {
    /**
     * Fixed at construction; 0 selects the NetworkInfo path, and every other value selects the
     * capabilities path.
     */
    public final int mode;
    public final ConnectivityManager connectivityManager;

    public ConnectivityCheckerImpl(ConnectivityManager connectivityManager, int mode) {
        this.mode = mode;
        this.connectivityManager = connectivityManager;
    }

    @Override // network.ConnectivityChecker
    public final boolean isOnline() {
        // Mode 0 uses the legacy NetworkInfo API, any other mode queries NetworkCapabilities.
        switch (this.mode) {
            case 0:
                NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
                // A network that is still connecting also counts as online; no active network
                // gives false.
                return (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) ? false : true;
            default:
                ConnectivityManager connectivityManager = this.connectivityManager;
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Requires the active network's capabilities to include capability 12. No active
                // network, or no capabilities for it, gives false.
                return networkCapabilities != null && networkCapabilities.hasCapability(12);
        }
    }
}
