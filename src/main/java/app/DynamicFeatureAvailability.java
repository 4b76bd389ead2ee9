package app;

/**
 * Features switched at run time (engineer setup screen).
 */
public final class DynamicFeatureAvailability {
}
