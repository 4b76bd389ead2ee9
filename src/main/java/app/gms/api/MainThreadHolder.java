/*
 * Pairs a d_2 instance with a Looper; the shared DEFAULT is built once, at class initialization,
 * from d_2(13) and the main looper.
 */
package app.gms.api;

import android.os.Looper;

import o5.d_2;

// Default instance bound to the main looper
public final class MainThreadHolder {
    public static final MainThreadHolder DEFAULT = new MainThreadHolder(new d_2(13), Looper.getMainLooper());
    public final d_2 handler;
    public final Looper looper;

    public MainThreadHolder(d_2 mainThreadHandler, Looper mainThreadLooper) {
        this.handler = mainThreadHandler;
        this.looper = mainThreadLooper;
    }
}
