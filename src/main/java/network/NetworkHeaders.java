/*
 * Immutable-style header map of names to value lists, with equality, hashing and string form all
 * taken from that map. Content-Type lookup assumes that names are stored in lower case.
 */
package network;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    public final Map data;
    /**
     * Shared instance with no headers, built from an empty map.
     */
    public static final NetworkHeaders EMPTY = new NetworkHeaders(MapsKt.toMap(new LinkedHashMap<>()));

    public NetworkHeaders(Map map) {
        this.data = map;
    }

    public final String getContentType() {
        // The key is looked up as "content-type", so a header stored under a mixed-case name is
        // not found. It returns the last value of the list, and null when the header is absent or
        // the list is empty.
        List list = (List) this.data.get("Content-Type".toLowerCase(Locale.ROOT));
        if (list != null) {
            return (String) CollectionsKt.lastOrNull(list);
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkHeaders)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((NetworkHeaders) obj).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ')';
    }
}
