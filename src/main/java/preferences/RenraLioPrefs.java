/*
 * Coroutine block for the per-country preferences of a PrefsHolder, chosen by kind. Kind 0 reads
 * whether gambling risks were accepted for the country, kind 1 marks them accepted, and any other
 * kind saves the country as preferred. The country, holder and kind are fixed at construction; l
 * clones them for a new continuation and i runs the clone's o once. Kind 0 hands back o's Boolean
 * and the others return Unit.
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

import model.Country;

public final class RenraLioPrefs extends ContinuationImpl implements CoroutineScope {
    /**
     * May be null: the key builders then append the text "null", and the preferred-country write
     * stores null, which removes the key.
     */
    public final Country country;
    public final int kind;
    public final PrefsHolder holder;

    public RenraLioPrefs(PrefsHolder prefsHolder, Country country, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.holder = prefsHolder;
        this.country = country;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        UiEvent uiEvent = (UiEvent) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Only the read returns o's value to the caller.
                return ((RenraLioPrefs) l(continuation, uiEvent)).o(Unit.a);
            case 1:
                RenraLioPrefs renraLioPrefs = (RenraLioPrefs) l(continuation, uiEvent);
                Unit unit = Unit.a;
                renraLioPrefs.o(unit);
                return unit;
            default:
                RenraLioPrefs renraLioPrefs2 = (RenraLioPrefs) l(continuation, uiEvent);
                Unit unit2 = Unit.a;
                renraLioPrefs2.o(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new RenraLioPrefs(this.holder, this.country, continuation, 0);
            case 1:
                return new RenraLioPrefs(this.holder, this.country, continuation, 1);
            default:
                // Any kind other than 0 or 1 is cloned as 2, so it still saves the preferred
                // country.
                return new RenraLioPrefs(this.holder, this.country, continuation, 2);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                // This is the same key as PrefsHolder.loadCountrySettings, e.g. iso "FR" reads
                // "gambling_risks_accepted_FR", which is false when never set.
                StringBuilder sb = new StringBuilder("gambling_risks_accepted_");
                Country country = this.country;
                sb.append(country != null ? country.iso : null);
                return Boolean.valueOf(this.holder.prefs.getBoolean(sb.toString(), false));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                SharedPreferences.Editor editor = this.holder.prefs.edit();
                StringBuilder sb2 = new StringBuilder("gambling_risks_accepted_");
                Country country2 = this.country;
                sb2.append(country2 != null ? country2.iso : null);
                // Kinds 0 and 1 must build the key the same way, or the flag written here would
                // never be read back.
                editor.putBoolean(sb2.toString(), true);
                editor.apply();
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                SharedPreferences.Editor editor2 = this.holder.prefs.edit();
                Country country3 = this.country;
                // A null iso removes the key, after which a preferred-country lookup throws unless
                // some catalog country also has a null iso.
                editor2.putString("preferred_country_iso", country3 != null ? country3.iso : null);
                editor2.apply();
                return Unit.a;
        }
    }
}
