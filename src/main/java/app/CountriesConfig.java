package app;

import java.util.List;

/**
 * The supported countries, in display order.
 */
public interface CountriesConfig {
    List getCountries();
}
