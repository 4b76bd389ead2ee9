/*
 * Holds two constants: INITIAL_RETRY, which is zero, and TIMEOUT_MILLIS, computed once during
 * class initialization from 5 and c_2.MINUTES.
 */
package app.effects;

import j6.a_2;
import j6.c_2;

public final class TimeoutConfig {
    public static final int INITIAL_RETRY = 0;
    public static final long TIMEOUT_MILLIS;

    static {
        final int ignored = a_2.p;
        TIMEOUT_MILLIS = a_2.e(com.google.android.play.core.appupdate.b_2.E(5, c_2.MINUTES));
    }
}
