/*
 * Startup action carrying the AppUpdateManager used to restart the store update flow. Equality and
 * hashing depend only on that manager, comparing it with the null-aware Intrinsics.areEqual.
 */
package app.startup.state;

import com.google.android.play.core.appupdate.AppUpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReInitPlayStoreUpdate extends Action {

    public final AppUpdateManager manager;

    public ReInitPlayStoreUpdate(AppUpdateManager manager) {
        this.manager = manager;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReInitPlayStoreUpdate)) {
            return false;
        } else {
            ReInitPlayStoreUpdate that = (ReInitPlayStoreUpdate)other;
            if (!Intrinsics.areEqual(this.manager, that.manager)) {
                return false;
            } else {
                return true;
            }
        }
    }


    public int hashCode() {
        // Uses the manager's own hash so equal actions hash alike.
        return this.manager.hashCode();
    }


    public String toString() {
        return "ReInitPlayStoreUpdate(manager=" + this.manager + ")";
    }
}
