package app.error;

/**
 * A use case was run without its request.
 */
public final class MissingRequestException extends IllegalArgumentException {
    public MissingRequestException() {
        super("Missing request");
    }
}
