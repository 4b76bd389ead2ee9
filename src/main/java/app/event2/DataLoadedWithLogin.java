/*
 * Loaded-state event for a signed-in session, carrying the account login, a list of external
 * domains, passkey availability and an optional dark-theme flag. equals compares all four fields
 * in declaration order. hashCode folds the same four fields with multiplier 31, so equal events
 * hash alike.
 */
package app.event2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoadedWithLogin extends LoadedState {

    public final String accountLogin;

    public final List extnDomains;

    public final boolean isPasskeyAvailable;

    /**
     * A boxed Boolean lets the theme be unknown; null is handled explicitly in both equals and
     * hashCode.
     */
    public final Boolean isThemeModeDark;

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DataLoadedWithLogin))
            return false;
        DataLoadedWithLogin that = (DataLoadedWithLogin) other;
        if (!Intrinsics.areEqual(this.accountLogin, that.accountLogin))
            return false;
        if (!Intrinsics.areEqual(this.extnDomains, that.extnDomains))
            return false;
        if (this.isPasskeyAvailable != that.isPasskeyAvailable)
            return false;
        if (!Intrinsics.areEqual(this.isThemeModeDark, that.isThemeModeDark))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.accountLogin.hashCode();
        result = result * 31 + this.extnDomains.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (this.isPasskeyAvailable ? 1231 : 1237);
        // A null theme contributes 0; for example, with h as the running result after three
        // fields, null yields h*31 and Boolean.TRUE yields h*31+1231.
        result = result * 31 + (this.isThemeModeDark == null ? 0 : this.isThemeModeDark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DataLoadedWithLogin(accountLogin="
                + this.accountLogin
                + ", externalDomains="
                + this.extnDomains
                + ", isPasskeyAvailable="
                + this.isPasskeyAvailable
                + ", isThemeModeDark="
                + this.isThemeModeDark
                + ')';
    }

    public DataLoadedWithLogin(String accountLogin, List extnDomains,
                               boolean isPasskeyAvailable, Boolean isThemeModeDark) {
        this.accountLogin = accountLogin;
        this.extnDomains = extnDomains;
        this.isPasskeyAvailable = isPasskeyAvailable;
        this.isThemeModeDark = isThemeModeDark;
    }
}
