package network;

/**
 * Contract for asking whether the device is online, plus one shared always-online instance for use
 * as a fallback.
 */
public interface ConnectivityChecker {
    public static final AlwaysConnectedChecker ALWAYS_CONNECTED = new AlwaysConnectedChecker();

    boolean isOnline();
}
