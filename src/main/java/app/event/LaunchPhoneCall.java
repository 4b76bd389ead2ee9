/*
 * An immutable UI action holding the Uri for a phone call, with equality and hashing based only on
 * that Uri.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

public final class LaunchPhoneCall extends UiAction {
    public final Uri link;

    public LaunchPhoneCall(Uri link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LaunchPhoneCall)) return false;
        final LaunchPhoneCall constructor = (LaunchPhoneCall) object;
        return Intrinsics.areEqual(this.link, constructor.link);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences link, so a null Uri compares equal to another null in equals but
        // throws when the action is hashed.
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "LaunchPhoneCall(link=" + link + ")";
    }
}
