/*
 * Holds one attachment URL as an immutable value; equality, hash and text form all depend on url
 * alone, so two instances built from equal strings act as the same key in sets and maps.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;


public final class Attachment2 {
    public final String url;

    public Attachment2(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment2)) {
            return false;
        }
        Attachment2 other = (Attachment2) obj;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return "Attachment(url=" + url + ")";
    }
}
