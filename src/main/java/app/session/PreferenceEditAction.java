/*
 * Sets or clears one preference key as a suspend edit step, then hands the edited preferences to
 * SettingsCache.applyPreferences. invoke makes a fresh copy through create, bound to the
 * preferences argument, and runs it at once; the step never suspends.
 */
package app.session;

import app.prefs.MutablePreferences;
import app.prefs.PreferenceKey;

import com.google.firebase.b_2;

import continuations.Continuation;

import core.Unit;

import functions.Function2;

import runtime.Intrinsics;

import suspending.SuspendLambda;

import suspension.CoroutineSingletons;

public final class PreferenceEditAction extends SuspendLambda implements Function2 {
    public final PreferenceKey key;
    public final SettingsCache owner;
    public Object prefs;
    public final Object value;

    public PreferenceEditAction(Object obj, PreferenceKey preferenceKey, SettingsCache settingsCache, Continuation continuation) {
        super(2, continuation);
        this.value = obj;
        this.key = preferenceKey;
        this.owner = settingsCache;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a MutablePreferences and p2 the continuation; each call edits through its own
        // copy, so prefs from one call does not carry into another.
        return ((PreferenceEditAction) create((Continuation) p2, (MutablePreferences) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        PreferenceEditAction preferenceEditAction = new PreferenceEditAction(this.value, this.key, this.owner, completion);
        preferenceEditAction.prefs = obj;
        return preferenceEditAction;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.R($result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        final PreferenceKey key2 = this.key;
        Object obj = this.value;
        // A non-null value is stored under the key; null means remove the key.
        if (obj != null) {
            mutablePreferences.getClass();
            Intrinsics.checkNotNullParameter(key2, "key");
            mutablePreferences.put(key2, obj);
        } else {
            mutablePreferences.getClass();
            Intrinsics.checkNotNullParameter(key2, "key");
            // Removal happens only while the mutable flag is false; if it is true this throws
            // IllegalStateException and nothing is applied.
            if (!mutablePreferences.mutable.get()) {
                mutablePreferences.map.remove(key2);
            } else {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
        }
        // Runs after the write so the owner receives the updated map.
        SettingsCache.applyPreferences(this.owner, mutablePreferences);
        return Unit.INSTANCE;
    }
}
