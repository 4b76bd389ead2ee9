/*
 * Value type for a request: URL, method and headers. Equality and hashing cover all three, and the
 * string form always shows body=null.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkRequest {
    public final String url;
    public final String method;
    public final NetworkHeaders headers;

    public NetworkRequest(String str, String str2, NetworkHeaders networkHeaders) {
        this.url = str;
        this.method = str2;
        this.headers = networkHeaders;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRequest)) {
            return false;
        }
        NetworkRequest networkRequest = (NetworkRequest) obj;
        return Intrinsics.areEqual(this.url, networkRequest.url) && Intrinsics.areEqual(this.method, networkRequest.method) && Intrinsics.areEqual(this.headers, networkRequest.headers);
    }

    public final int hashCode() {
        // Folds url, method and headers with multiplier 31, then multiplies once more for the body
        // slot, which always adds 0. For the URL "a" (97), the method "GET" (70454) and empty
        // headers (0): (70454 + 97*31)*31 = 2277291, and 2277291*31 = 70596021.
        // headers.data.hashCode equals headers.hashCode, so requests that are equal get equal
        // hashes.
        return (this.headers.data.hashCode() + (this.method.hashCode() + this.url.hashCode() * 31) * 31) * 31;
    }

    public final String toString() {
        return "NetworkRequest(url=" + this.url + ", method=" + this.method + ", headers=" + this.headers + ", body=null)";
    }
}
