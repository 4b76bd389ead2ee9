/*
 * An immutable UI action that carries a URL deep link. It uses value equality, so two actions for
 * equal links compare and hash alike.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import app.deeplink.UrlDeepLink;

public final class AskToLaunchExternalLink extends UiAction {
    public final UrlDeepLink deepLink;

    public AskToLaunchExternalLink(UrlDeepLink deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AskToLaunchExternalLink)) return false;
        AskToLaunchExternalLink constructor = (AskToLaunchExternalLink) object;
        // areEqual treats two null links as equal, but hashCode calls deepLink.hashCode(), so
        // deepLink must be non-null before the action is hashed.
        return Intrinsics.areEqual(this.deepLink, constructor.deepLink);
    }

    @Override
    public final int hashCode() {
        return this.deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "AskToLaunchExternalLink(deepLink=" + this.deepLink + ")";
    }
}
