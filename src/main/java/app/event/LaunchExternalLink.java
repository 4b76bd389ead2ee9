/*
 * An immutable UI action holding an android Uri. Two instances are equal when their Uris are
 * equal.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

public final class LaunchExternalLink extends UiAction {
    public final Uri link;

    public LaunchExternalLink(Uri link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LaunchExternalLink)) return false;
        LaunchExternalLink constructor = (LaunchExternalLink) object;
        return Intrinsics.areEqual(this.link, constructor.link);
    }

    @Override
    public final int hashCode() {
        // This must agree with equals, which compares only link. The link must be non-null here
        // even though areEqual accepts null.
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "LaunchExternalLink(link=" + this.link + ")";
    }
}
