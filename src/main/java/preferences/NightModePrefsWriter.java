/*
 * Coroutine block that stores the night-mode flag under "ui_theme_night_mode"; i copies itself
 * through l and runs o once, returning Unit.
 */
package preferences;

import base.Unit;

import coroutines.Continuation;

import lambdas.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import functions.CoroutineScope;

import android.content.SharedPreferences;

import com.google.firebase.b_2;

import concurrent.UiEvent;

public final class NightModePrefsWriter extends ContinuationImpl implements CoroutineScope {
    public final boolean nightMode;
    public final PrefsHolder holder;

    public NightModePrefsWriter(PrefsHolder prefsHolder, boolean z, Continuation continuation) {
        super(2, continuation);
        this.holder = prefsHolder;
        this.nightMode = z;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiEvent uiEvent = (UiEvent) obj;
        NightModePrefsWriter nightModePrefsWriter = (NightModePrefsWriter) l((Continuation) obj2, uiEvent);
        Unit unit = Unit.a;
        nightModePrefsWriter.o(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // The holder and the flag carry over unchanged; only the continuation is new.
        return new NightModePrefsWriter(this.holder, this.nightMode, continuation);
    }

    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.R(obj);
        SharedPreferences.Editor editor = this.holder.prefs.edit();
        // PrefsHolder.setNightMode writes the same key, so both paths update one value; apply()
        // makes it visible in memory before the disk write ends.
        editor.putBoolean("ui_theme_night_mode", this.nightMode);
        editor.apply();
        return Unit.a;
    }
}
