/*
 * Owns the app's SharedPreferences file and exposes typed getters and setters for its keys. The
 * constructor opens the file and runs a version check that either wipes or migrates old data. It
 * then stamps the current version 6 and registers a change listener that forwards edits into a
 * shared flow. The coroutine classes in this package reach the same keys through the prefs field,
 * so key strings here and there must stay in step.
 */
package preferences;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.BetConfig;
import analytics.CountryCatalog;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.Iterator;
import java.util.NoSuchElementException;

import model.Country;

public final class PrefsHolder {
    /**
     * This country list is searched by getPreferredCountry and by PrefsSuspendOp kind 2.
     */
    public final CountryCatalog config;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; without
     * this reference the listener could be collected and change events would stop.
     */
    public final PrefsChangeListener listener;
    /**
     * It has no replay and no extra buffer, so a collector sees only the changes made while it is
     * collecting.
     */
    public final MutableSharedFlow scope;
    public final SharedPreferences prefs;

    public PrefsHolder(Application application, CountryCatalog betCountriesConfig) {
        String value = (String) BetConfig.Companion.getInstance().generalKey.getValue();
        Intrinsics.checkNotNullParameter(value, "name");
        // The file name comes from BetConfig's general key; mode 0 is MODE_PRIVATE.
        this.prefs = application.getSharedPreferences(value, 0);
        // Reset or migrate the stored preferences depending on their saved version
        int i = this.prefs.getInt("version", 0);
        // For example, a stored 8 wipes everything, a stored 0 (absent) or 2 drops "update_info",
        // and a stored 3 to 6 is left as it is.
        if (6 < i) {
            this.prefs.edit().clear().apply();
        } else if (i < 6 && i <= 2) {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("update_info");
            edit.apply();
        }
        // This is written after the clear above in its own edit. apply() calls take effect in
        // memory in order, so the version stamp survives the wipe and the next start reads 6.
        this.prefs.edit().putInt("version", 6).apply();
        this.config = betCountriesConfig;
        this.scope = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.listener = new PrefsChangeListener(this);
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }

    // The members below carry the bodies of AccountPrefsWriter, LastAlivePrefsWriter,
    // NightModePrefsWriter, PrefsSuspendOp and RenraLioPrefs; callers run them on Dispatchers.IO.

    public final String getAccount() {
        return this.prefs.getString("account", null);
    }

    public final void setAccount(String str) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("account", str);
        editor.apply();
    }

    // The Firebase messaging token registered with the backend
    public final String getFirebaseId() {
        return this.prefs.getString("fb_token", null);
    }

    public final void setFirebaseId(String str) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("fb_token", str);
        editor.apply();
    }

    public final String getDeviceToken() {
        // Returns the same stored value as getFirebaseId; there is no separate device-token key.
        return getFirebaseId();
    }

    public final Country getPreferredCountry() {
        // An unset value reads as null, which matches only a catalog country whose iso is also
        // null. With no match the method throws NoSuchElementException instead of returning null.
        String string = this.prefs.getString("preferred_country_iso", null);
        Iterator it = this.config.getCountries().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((Country) next).iso, string)) {
                return (Country) next;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void saveCountry(Country country) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // A null country stores null, which SharedPreferences treats as removing the key.
        editor.putString("preferred_country_iso", country != null ? country.iso : null);
        editor.apply();
    }

    // Whether the gambling risks were accepted for the country; a country never accepted reads as false
    public final boolean loadCountrySettings(Country country) {
        StringBuilder sb = new StringBuilder("gambling_risks_accepted_");
        // The key is the prefix plus the iso code, e.g. "DE" gives "gambling_risks_accepted_DE"; a
        // null country appends the text "null".
        sb.append(country != null ? country.iso : null);
        return this.prefs.getBoolean(sb.toString(), false);
    }

    public final void setGamblingRisksAccepted(Country country) {
        SharedPreferences.Editor editor = this.prefs.edit();
        StringBuilder sb = new StringBuilder("gambling_risks_accepted_");
        sb.append(country != null ? country.iso : null);
        // This only ever writes true. Nothing clears the flag.
        editor.putBoolean(sb.toString(), true);
        editor.apply();
    }

    public final long getLastAliveAt() {
        return this.prefs.getLong("vc_last_alive_at", 0L);
    }

    public final void setLastAliveAt(long j) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("vc_last_alive_at", j);
        editor.apply();
    }

    public final void setNightMode(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("ui_theme_night_mode", z);
        editor.apply();
    }

    public final void incrementNewMessagesCounter() {
        // An absent counter reads as 0, so the first increment stores 1.
        int i = this.prefs.getInt("new_messages_counter", 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        // At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
        editor.putInt("new_messages_counter", i + 1);
        editor.apply();
    }

    public final void resetNewMessagesCounter() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("new_messages_counter", 0);
        editor.apply();
    }

    // Writes pending edits to disk now (SettingsLoader mode 2)
    public final void sync() {
        // Unlike the apply() used elsewhere, commit() runs on the calling thread and waits for the
        // disk write.
        this.prefs.edit().commit();
    }
}
