/*
 * Unchecked argument error; the no-argument form uses a fixed missing-params message.
 */
package app.error;

public final class InvalidParamException extends IllegalArgumentException {
    public InvalidParamException(String invalidSequence, String message) {
        super(message);
    }

    public InvalidParamException() {
        super("Missing params");
    }
}
