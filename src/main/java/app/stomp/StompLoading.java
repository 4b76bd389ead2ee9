package app.stomp;

// Still loading; the filter lets every other result through.
public final class StompLoading extends StompResult {
}
