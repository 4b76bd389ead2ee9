/*
 * Wraps a Play Core AppUpdateInfo as a SessionObserver value. Two instances are equal exactly when
 * their AppUpdateInfo objects are equal, and the hash is that object's hash.
 */
package app.update2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NeedUpdate extends SessionObserver {
    public final AppUpdateInfo appUpdateInfo;

    /**
     * A null appUpdateInfo is rejected here by Kotlin's parameter check, so every instance holds
     * an info object that hashCode and toString can use.
     */
    public NeedUpdate(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NeedUpdate) {
        } else {
            return false;
        }
        NeedUpdate other = (NeedUpdate) object;
        if (!Intrinsics.areEqual(this.appUpdateInfo, other.appUpdateInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.appUpdateInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedUpdate(appUpdateInfo=" + this.appUpdateInfo + ")";
    }
}
