/*
 * Holds a single NetworkResponse reference.
 */
package network;

public final class ResponseHolder {
    public final NetworkResponse response;

    public ResponseHolder(NetworkResponse networkResponse) {
        this.response = networkResponse;
    }
}
