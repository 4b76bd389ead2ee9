package preferences;

import android.app.Application;
import android.content.SharedPreferences;

import checks.Intrinsics;

import app.AppComponent;
import app.BetCountriesConfig;

import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PrefsHolder {
    public final BetCountriesConfig config;
    public final PrefsChangeListener listener;
    public final MutableSharedFlow scope;
    public final SharedPreferences prefs;

    public PrefsHolder(Application application, BetCountriesConfig betCountriesConfig) {
        String value = (String) AppComponent.lock.requireFlavorConfig().appPackageName.getValue();
        Intrinsics.e(value, "name");
        this.prefs = application.getSharedPreferences(value, 0);
        // Reset or migrate the stored preferences depending on their saved version
        int i = this.prefs.getInt("version", 0);
        // Six is the current version. A stored 7 clears everything, a stored 0 to 2 loses
        // update_info, and 3 to 6 stays as is. All cases then record 6.
        if (6 < i) {
            this.prefs.edit().clear().apply();
        } else if (i < 6 && i <= 2) {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("update_info");
            edit.apply();
        }
        this.prefs.edit().putInt("version", 6).apply();
        this.config = betCountriesConfig;
        this.scope = SharedFlowKt.create();
        this.listener = new PrefsChangeListener(this);
        // SharedPreferences keeps listeners only weakly, so the listener field supplies the strong
        // reference that keeps it registered.
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }
}
