/*
 * Wraps a single NetworkResponse.
 */
package network;

public final class ResponseCarrier {
    public final NetworkResponse response;

    public ResponseCarrier(NetworkResponse networkResponse) {
        this.response = networkResponse;
    }
}
