/*
 * Coroutine block that stores a timestamp under "vc_last_alive_at" in the holder's preferences; i
 * builds a copy through l and runs its o once, returning Unit.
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

public final class LastAlivePrefsWriter extends ContinuationImpl implements CoroutineScope {
    public final long lastAliveAt;
    public final PrefsHolder holder;

    public LastAlivePrefsWriter(PrefsHolder prefsHolder, long j, Continuation continuation) {
        super(2, continuation);
        this.holder = prefsHolder;
        this.lastAliveAt = j;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiEvent uiEvent = (UiEvent) obj;
        LastAlivePrefsWriter lastAlivePrefsWriter = (LastAlivePrefsWriter) l((Continuation) obj2, uiEvent);
        Unit unit = Unit.a;
        lastAlivePrefsWriter.o(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // The copy keeps the holder and the timestamp, so the stored value is the one given at
        // creation, not one read at run time.
        return new LastAlivePrefsWriter(this.holder, this.lastAliveAt, continuation);
    }

    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.R(obj);
        SharedPreferences.Editor editor = this.holder.prefs.edit();
        // PrefsHolder.getLastAliveAt and PrefsSuspendOp kind 3 read this same key and get 0 when
        // it was never written.
        editor.putLong("vc_last_alive_at", this.lastAliveAt);
        editor.apply();
        return Unit.a;
    }
}
