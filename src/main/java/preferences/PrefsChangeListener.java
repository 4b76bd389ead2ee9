/*
 * Forwards each changed preference key, paired with its SharedPreferences, into the holder's
 * shared flow so that collectors can react to edits.
 */
package preferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PrefsHolder store;

    public PrefsChangeListener(PrefsHolder prefsHolder) {
        this.store = prefsHolder;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // Android can pass a null key when the whole file is cleared; such events are dropped
        // rather than emitted.
        if (str == null) {
            return;
        }
        PrefsHolder prefsHolder = this.store;
        // tryEmit does not suspend, which this plain synchronous callback requires.
        prefsHolder.scope.tryEmit(new Pair(sharedPreferences, str));
    }
}
