/*
 * Startup result carrying the AppUpdateInfo that requires a store update. The constructor rejects
 * null, so equals and hashCode can rely on the field being set.
 */
package app.startup.state;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreUpdateRequired extends Result {
    public final AppUpdateInfo appUpdateInfo;

    public PlayStoreUpdateRequired(AppUpdateInfo appUpdateInfo) {
        super();
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlayStoreUpdateRequired))
            return false;
        PlayStoreUpdateRequired that = (PlayStoreUpdateRequired) other;
        // Delegates to AppUpdateInfo's own equality through the null-aware Intrinsics.areEqual.
        if (!Intrinsics.areEqual(appUpdateInfo, that.appUpdateInfo))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unguarded because the constructor already refused a null value.
        return appUpdateInfo.hashCode();
    }

    @Override
    public String toString() {
        return "PlayStoreUpdateRequired(appUpdateInfo=" + appUpdateInfo + ")";
    }
}
