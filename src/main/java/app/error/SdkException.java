/*
 * Checked exception with message-only, empty, and message-with-cause constructors.
 */
package app.error;

public final class SdkException extends Exception {
    public SdkException(String message) {
        // Passes null through as a null message; a non-null message is used as given.
        super(message != null ? message.toString() : null);
    }

    public SdkException() {
    }

    // The int argument is not used.
    public SdkException(String message, int ignored) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
