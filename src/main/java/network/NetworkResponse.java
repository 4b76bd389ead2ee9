/*
 * Value type for a response: status code, request and response times in milliseconds, headers, an
 * optional body and an optional delegate object. Equality compares all six fields, and the hash
 * folds them in the same order with multiplier 31.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final NetworkHeaders headers;
    /**
     * May be null; hashCode maps a null body to 0.
     */
    public final SourceResponseBody body;
    /**
     * May be null, and a null delegate contributes 0 to the hash.
     */
    public final Object delegate;

    public NetworkResponse(int i10, long j10, long j11, NetworkHeaders networkHeaders, SourceResponseBody sourceResponseBody, Object obj) {
        this.code = i10;
        this.requestMillis = j10;
        this.responseMillis = j11;
        this.headers = networkHeaders;
        this.body = sourceResponseBody;
        this.delegate = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse networkResponse = (NetworkResponse) obj;
        return this.code == networkResponse.code && this.requestMillis == networkResponse.requestMillis && this.responseMillis == networkResponse.responseMillis && Intrinsics.areEqual(this.headers, networkResponse.headers) && Intrinsics.areEqual(this.body, networkResponse.body) && Intrinsics.areEqual(this.delegate, networkResponse.delegate);
    }

    public final int hashCode() {
        // Folds code, requestMillis, responseMillis and headers in that order, multiplying by 31
        // after each step.
        int hashCode = (this.headers.hashCode() + ((Long.hashCode(this.responseMillis) + ((Long.hashCode(this.requestMillis) + (Integer.hashCode(this.code) * 31)) * 31)) * 31)) * 31;
        SourceResponseBody sourceResponseBody = this.body;
        // The body and then the delegate are added last, each counting as 0 when null; two
        // responses that differ only in a null or missing delegate hash alike.
        int hashCode2 = (hashCode + (sourceResponseBody == null ? 0 : sourceResponseBody.hashCode())) * 31;
        Object obj = this.delegate;
        return hashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ')';
    }
}
