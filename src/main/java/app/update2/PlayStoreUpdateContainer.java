package app.update2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Holds the Play Store's AppUpdateInfo, if any (Empty or Pending).
 */
public abstract class PlayStoreUpdateContainer {
    public final AppUpdateInfo appUpdateInfo;

    public PlayStoreUpdateContainer(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }
}
