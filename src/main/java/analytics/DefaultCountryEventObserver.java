/*
 * Empty CountryEventObserver implementation that adds nothing beyond what the interface provides.
 */
package analytics;

import app.CountryEventObserver;

public final class DefaultCountryEventObserver implements CountryEventObserver {
}
