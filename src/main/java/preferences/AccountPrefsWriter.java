/*
 * Coroutine block that writes one string into the preferences held by a PrefsHolder: kind 0 stores
 * it under "account" and any other kind stores it under "fb_token". The holder and value are fixed
 * at construction. l makes a fresh copy bound to a new continuation, and i runs that copy's o once
 * and returns Unit, because o finishes without suspending.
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

public final class AccountPrefsWriter extends ContinuationImpl implements CoroutineScope {
    public final int kind;
    public final PrefsHolder holder;
    public final String value;

    public AccountPrefsWriter(PrefsHolder prefsHolder, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.holder = prefsHolder;
        this.value = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AccountPrefsWriter accountPrefsWriter = (AccountPrefsWriter) l((Continuation) obj2, (UiEvent) obj);
                Unit unit = Unit.a;
                accountPrefsWriter.o(unit);
                return unit;
            default:
                AccountPrefsWriter accountPrefsWriter2 = (AccountPrefsWriter) l((Continuation) obj2, (UiEvent) obj);
                Unit unit2 = Unit.a;
                accountPrefsWriter2.o(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 is copied as kind 1. o treats both the same way, so the
                // copy still writes "fb_token".
                return new AccountPrefsWriter(this.holder, this.value, continuation, 0);
            default:
                return new AccountPrefsWriter(this.holder, this.value, continuation, 1);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                // apply() updates the in-memory map at once and writes to disk in the background,
                // so a later getAccount on the same holder already sees this value.
                SharedPreferences.Editor editor = this.holder.prefs.edit();
                editor.putString("account", this.value);
                editor.apply();
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                SharedPreferences.Editor editor2 = this.holder.prefs.edit();
                editor2.putString("fb_token", this.value);
                editor2.apply();
                return Unit.a;
        }
    }
}
