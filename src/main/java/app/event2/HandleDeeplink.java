/*
 * Navigation event carrying a raw deep-link URL string, compared and hashed by that string alone.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class HandleDeeplink extends NavigationEvent2 {

    public final String url;

    public HandleDeeplink(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HandleDeeplink))
            return false;
        HandleDeeplink that = (HandleDeeplink) other;
        if (!Intrinsics.areEqual(this.url, that.url))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null url; unlike ErrorReceived, there is no null branch here.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "HandleDeeplink(url=" + this.url + ')';
    }
}
