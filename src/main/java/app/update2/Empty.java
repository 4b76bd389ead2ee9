/*
 * Provides the empty PlayStoreUpdateContainer variant, built once as EMPTY with a null
 * AppUpdateInfo.
 */
package app.update2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class Empty extends PlayStoreUpdateContainer {
    public static final Empty EMPTY;

    static {
        Empty empty = new Empty(null);
        EMPTY = empty;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any Empty equals any other Empty, including instances made through the public
        // constructor, so hashCode returns one fixed constant to stay consistent with equals.
        if (object instanceof Empty) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -406147420;
    }

    @Override
    public final String toString() {
        return "Empty";
    }

    public Empty(AppUpdateInfo appUpdateInfo) {
        super(appUpdateInfo);
    }
}
