/*
 * Marks an AppUpdateInfo-bearing container as pending and adds no members of its own.
 */
package app.update2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class Pending extends PlayStoreUpdateContainer {
    public Pending(AppUpdateInfo appUpdateInfo) {
        super(appUpdateInfo);
    }
}
