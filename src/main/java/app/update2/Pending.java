package app.update2;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Wraps an AppUpdateInfo. Its equals and hashCode are not overridden here.
 */
public final class Pending extends CreationExtras {
    public Pending(AppUpdateInfo appUpdateInfo) {
        super(appUpdateInfo);
    }
}
