/*
 * Connectivity checker that reports online on every call. The factory returns it when the real
 * network state cannot be queried.
 */
package network;

public final class AlwaysConnectedChecker implements ConnectivityChecker {
    @Override // network.ConnectivityChecker
    public final boolean isOnline() {
        return true;
    }
}
