package app.stomp;

// Failed; the error is rethrown unchanged.
public final class StompError extends StompResult {
    public final Throwable error;

    public StompError(Throwable error) {
        this.error = error;
    }
}
