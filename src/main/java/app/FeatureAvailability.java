package app;

/**
 * Features fixed at build time.
 */
public final class FeatureAvailability {
}
