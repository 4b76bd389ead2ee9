package app;

/**
 * Per-flavor settings; the default flavor changes none.
 */
public interface FlavorConfig {
}
