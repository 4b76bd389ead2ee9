/*
 * Deep link of type 1 that carries one path string and writes it into an Intent under the
 * "ctaLink" extra. Equality and hashing depend only on that path, so two instances with the same
 * path are interchangeable as map keys or set members.
 */
package app.deeplink2;

import android.content.Intent;

public final class CustomDeepLink extends DeepLink {

    public final String deepLinkPath;

    public CustomDeepLink(final String deepLinkPath) {
        super(1);
        this.deepLinkPath = deepLinkPath;
    }

    @Override
    public final void putExtras(final Intent intent) {
        intent.putExtra("ctaLink", deepLinkPath);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CustomDeepLink)) {
            return false;
        }

        final CustomDeepLink customDeepLink = (CustomDeepLink) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(deepLinkPath, customDeepLink.deepLinkPath)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares null-safely, this needs a non-null path.
        return deepLinkPath.hashCode();
    }

    @Override
    public final String toString() {
        return "Custom(deepLinkPath=" + deepLinkPath + ")";
    }
}
