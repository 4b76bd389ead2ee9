/*
 * Startup action storing the latest AppUpdateInfo, which may be null since the constructor
 * performs no check. Equality treats two nulls as equal, and hashing maps null to 0.
 */
package app.startup.state;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SetPlayStoreUpdateInfo extends Action {
    public final AppUpdateInfo appUpdateInfo;

    public SetPlayStoreUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SetPlayStoreUpdateInfo))
            return false;
        SetPlayStoreUpdateInfo that = (SetPlayStoreUpdateInfo) other;
        // Intrinsics.areEqual handles null on either side without throwing.
        if (!Intrinsics.areEqual(appUpdateInfo, that.appUpdateInfo))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null info hashes to 0, keeping hashCode consistent with equals.
        if (appUpdateInfo == null)
            return 0;
        return appUpdateInfo.hashCode();
    }

    @Override
    public String toString() {
        return "SetPlayStoreUpdateInfo(appUpdateInfo=" + appUpdateInfo + ")";
    }
}
