package app;

/**
 * Features switched at run time (engineer setup screen).
 */
public final class DynamicFeatureAvailability {
    // Engineer setup: SetupItem.TEST_FEATURE's switch
    public volatile boolean testFeatureEnabled;
}
