package app.error;

/**
 * The server answered with a status other than 200.
 */
public final class HttpErrorException extends Exception {
    public HttpErrorException() {
    }
}
