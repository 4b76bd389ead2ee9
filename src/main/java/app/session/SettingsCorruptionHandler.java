/*
 * Reacts to a corrupted settings DataStore by logging the exception together with the current
 * process name, then returns a newly built MutablePreferences(true). One shared instance is
 * exposed, with arity 1.
 */
package app.session;

import android.app.Application;
import android.os.Build;

import app.prefs.MutablePreferences;

import functions.Function1;

import io.sentry.android.core.A_2;

import process.ProcessNames;

import runtime.Intrinsics;
import runtime.Lambda;

import storage.CorruptionException;

public final class SettingsCorruptionHandler extends Lambda implements Function1 {
    public static final SettingsCorruptionHandler instance = new SettingsCorruptionHandler(1);

    @Override
    public final Object invoke(Object p1) {
        CorruptionException ex = (CorruptionException) p1;
        Intrinsics.checkNotNullParameter(ex, "ex");
        StringBuilder append = new StringBuilder("CorruptionException in settings DataStore in ");
        int i = Build.VERSION.SDK_INT;
        String aPackageName;
        // Process name by API level: 33 and up asks Process.myProcessName; 28 to 32 tries
        // Application.getProcessName; older levels, or a null name there, fall back to
        // ProcessNames.currentProcessName and then to an empty string, so the message may end in
        // "in .".
        if (i >= 33) {
            aPackageName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(aPackageName, "myProcessName()");
        } else if (i < 28 || (aPackageName = Application.getProcessName()) == null) {
            aPackageName = ProcessNames.currentProcessName();
            if (aPackageName == null) {
                aPackageName = "";
            }
        }
        A_2.u("SessionsSettings", append.append(aPackageName).append('.').toString(), ex);
        MutablePreferences aPreferencesOf1 = new MutablePreferences(true);
        return aPreferencesOf1;
    }

    public SettingsCorruptionHandler(int arity) {
        super(arity);
    }
}
