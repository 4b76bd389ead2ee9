/*
 * Empty DeepLinkConfig implementation that declares no members of its own.
 */
package analytics;

import app.DeepLinkConfig;

public final class DefaultDeepLinkConfig implements DeepLinkConfig {
}
