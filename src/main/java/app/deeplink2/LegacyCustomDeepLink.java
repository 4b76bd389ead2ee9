/*
 * Deep link of type 0 carrying an integer id and a link string, both copied into an Intent as
 * string extras. Equality needs both the id and the link to match, and hashing combines the same
 * two fields.
 */
package app.deeplink2;

import android.content.Intent;

public final class LegacyCustomDeepLink extends DeepLink {

    public final int ralvivioId;
    public final String deepLink;

    public LegacyCustomDeepLink(final int ralvivioId, final String deepLink) {
        super(0);
        this.ralvivioId = ralvivioId;
        this.deepLink = deepLink;
    }

    @Override
    public final void putExtras(final Intent intent) {
        // The id goes in as its decimal text, so 42 becomes the string "42" rather than an int
        // extra.
        intent.putExtra("ralvivio_id", String.valueOf(ralvivioId));
        intent.putExtra("ralvivio_deeplink", deepLink);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LegacyCustomDeepLink)) {
            return false;
        }

        final LegacyCustomDeepLink legacyCustomDeepLink = (LegacyCustomDeepLink) other;

        if (ralvivioId != legacyCustomDeepLink.ralvivioId) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(deepLink, legacyCustomDeepLink.deepLink)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id + link hash, so id 2 with link "a" gives 62 + 97 = 159. Large ids wrap
        // in int arithmetic, and the link must be non-null here.
        int hash = ralvivioId * 0x1F;

        return hash + deepLink.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("LegacyCustom(id=")
            .append(ralvivioId)
            .append(", deepLink=")
            .append(deepLink)
            .append(")");

        return builder.toString();
    }
}
