package app.stomp;

/**
 * A loading result: still loading, or failed with an error. SessionConfigFetchAction's filter
 * (case 1) and rethrow (case 2) tell the kinds apart.
 */
public abstract class StompResult {
}
