/*
 * Function of one Context argument that builds the connectivity checker. It works from the
 * application context. It needs a ConnectivityManager and a granted ACCESS_NETWORK_STATE
 * permission; without them, or if construction throws, it returns the shared always-online
 * checker. When both are present, it picks the checker mode from the SDK level.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class ConnectivityCheckerFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance; HttpNetworkFetcher installs it as the initializer of its lazily
     * built checker.
     */
    public static final ConnectivityCheckerFactory INSTANCE = new ConnectivityCheckerFactory(1, ConnectivityChecker.class, "ConnectivityChecker",
            "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // Z5.Function1
    public final Object invoke(Object obj) {
        Context applicationContext = ((Context) obj).getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        // checkSelfPermission returns 0 when the permission is granted; any other result skips
        // straight to the always-online fallback.
        if (connectivityManager != null && ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                // SDK 24 and later get mode 1 (NetworkCapabilities); SDK 23 and earlier get mode 0
                // (NetworkInfo).
                if (Build.VERSION.SDK_INT > 23) {
                    return new ConnectivityCheckerImpl(connectivityManager, 1);
                }
                return new ConnectivityCheckerImpl(connectivityManager, 0);
            } catch (Exception unused) {
            }
        }
        return ConnectivityChecker.ALWAYS_CONNECTED;
    }
}
