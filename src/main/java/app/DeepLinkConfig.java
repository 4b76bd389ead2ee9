package app;

/**
 * Deep-link settings; the default one changes none.
 */
public interface DeepLinkConfig {
}
