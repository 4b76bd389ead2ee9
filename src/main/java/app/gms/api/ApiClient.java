/*
 * Contract for a Google Play services client: start, connect with scopes, disconnect with a reason
 * and sign out. It also reports its endpoint package, minimum APK version, required features and
 * sign-in needs.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ApiClient {
    boolean isConnected();

    void getRemoteService(M3.h callbacks);

    String getEndpointPackageName();

    int getMinApkVersion();

    Feature[] getRequiredFeatures();

    Set getScopes();

    void startConnection();

    void setServiceBroker(W3.d_2 accountAccessor);

    void disconnect(String reason);

    void connect(W3.g_2 signInCallbacks, Set scopes);

    boolean requiresSignIn();

    void signOut();

    boolean requiresAccount();
}
