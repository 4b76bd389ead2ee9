package app;

/**
 * Observer of country events; the default one ignores them.
 */
public interface CountryEventObserver {
}
