/*
 * One coroutine block class covering six preference operations on a PrefsHolder, chosen by kind.
 * Kind 0 reads the account, 1 the Firebase token, 2 resolves the preferred Country and 3 reads the
 * last-alive time. Kind 4 increments the new-message counter, and any other kind resets it to 0. l
 * clones the block for a new continuation with the same holder and kind, and i runs the clone's o
 * once; none of the bodies suspend.
 */
package preferences;

import base.Unit;

import coroutines.Continuation;

import lambdas.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import functions.CoroutineScope;

import android.content.SharedPreferences;

import analytics.CountryCatalog;

import com.google.firebase.b_2;

import text.StringUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

import concurrent.UiEvent;

import model.Country;

public final class PrefsSuspendOp extends ContinuationImpl implements CoroutineScope {
    // Selects which preference operation this block performs
    public final int kind;
    public final PrefsHolder holder;

    public PrefsSuspendOp(PrefsHolder prefsHolder, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.holder = prefsHolder;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 are reads, so i returns o's value (a String, Country or Long) to
                // the caller.
                return ((PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj)).o(Unit.a);
            case 1:
                return ((PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj)).o(Unit.a);
            case 2:
                return ((PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj)).o(Unit.a);
            case 3:
                return ((PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj)).o(Unit.a);
            case 4:
                // Kind 4 and the default are writes; o's result is discarded and Unit is returned.
                PrefsSuspendOp prefsSuspendOp = (PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj);
                Unit unit = Unit.a;
                prefsSuspendOp.o(unit);
                return unit;
            default:
                PrefsSuspendOp prefsSuspendOp2 = (PrefsSuspendOp) l((Continuation) obj2, (UiEvent) obj);
                Unit unit2 = Unit.a;
                prefsSuspendOp2.o(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new PrefsSuspendOp(this.holder, continuation, 0);
            case 1:
                return new PrefsSuspendOp(this.holder, continuation, 1);
            case 2:
                return new PrefsSuspendOp(this.holder, continuation, 2);
            case 3:
                return new PrefsSuspendOp(this.holder, continuation, 3);
            case 4:
                return new PrefsSuspendOp(this.holder, continuation, 4);
            default:
                // Every kind outside 0 to 4, negative ones included, is cloned as 5, which o
                // handles as the counter reset.
                return new PrefsSuspendOp(this.holder, continuation, 5);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                return this.holder.prefs.getString("account", null);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                return this.holder.prefs.getString("fb_token", null);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                // This is the same lookup as PrefsHolder.getPreferredCountry, but matches go
                // through StringUtils.isEqual; a code that matches no catalog entry ends in the
                // NoSuchElementException below.
                String string = this.holder.prefs.getString("preferred_country_iso", null);
                Iterator it = ((CountryCatalog) this.holder.config).getCountries().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (StringUtils.isEqual(((Country) next).iso, string)) {
                            return next;
                        }
                    } else {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                // The long is boxed because o returns Object; a timestamp that was never written
                // yields 0.
                return Long.valueOf(this.holder.prefs.getLong("vc_last_alive_at", 0L));
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                // A stored 3 becomes 4, and an absent counter reads as 0 and becomes 1.
                int i = this.holder.prefs.getInt("new_messages_counter", 0);
                SharedPreferences.Editor editor = this.holder.prefs.edit();
                editor.putInt("new_messages_counter", i + 1);
                editor.apply();
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.R(obj);
                SharedPreferences.Editor editor2 = this.holder.prefs.edit();
                // This writes 0 rather than removing the key; readers default to 0 as well, so
                // both give the same reading.
                editor2.putInt("new_messages_counter", 0);
                editor2.apply();
                return Unit.a;
        }
    }
}
