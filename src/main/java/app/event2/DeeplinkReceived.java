/*
 * Navigation event carrying a UrlDeepLink; two events are equal when their deep links are equal,
 * so equality depends on how UrlDeepLink defines equals.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

import app.deeplink.UrlDeepLink;

public final class DeeplinkReceived extends NavigationEvent2 {

    public final UrlDeepLink deeplink;

    public DeeplinkReceived(UrlDeepLink deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DeeplinkReceived))
            return false;
        DeeplinkReceived that = (DeeplinkReceived) other;
        if (!Intrinsics.areEqual(this.deeplink, that.deeplink))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null deeplink, whereas equals through Intrinsics.areEqual accepts null on
        // both sides.
        return this.deeplink.hashCode();
    }

    @Override
    public String toString() {
        return "DeeplinkReceived(deeplink=" + this.deeplink + ')';
    }
}
