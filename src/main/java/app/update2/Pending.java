package app.update2;

import com.google.android.gms.measurement.internal.n0_2;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Wraps an AppUpdateInfo. Its equals and hashCode are not overridden here.
 */
public final class Pending extends n0_2 {
    public Pending(AppUpdateInfo appUpdateInfo) {
        super(appUpdateInfo);
    }
}
