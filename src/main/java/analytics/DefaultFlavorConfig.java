/*
 * Empty FlavorConfig implementation that declares no members of its own.
 */
package analytics;

import app.FlavorConfig;

public final class DefaultFlavorConfig implements FlavorConfig {
}
