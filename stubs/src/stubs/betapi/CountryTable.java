// Stand-in for the betting API server (not the real one): the server's country table.
package stubs.betapi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The 21 countries of the app's catalog (code, name, brand slug; same order), plus the state the
 * stand-in keeps per country. Site URLs are not stored: they always point at this server.
 */
final class CountryTable {
    static final class Country {
        final String code;
        final String name;
        final String brand;
        final String timeZone;
        volatile boolean available = true;
        volatile boolean landingPageActive = true;
        volatile boolean liveChatEnabled = true;
        volatile boolean appPasskeysEnabled = true;

        Country(String code, String name, String brand, String timeZone) {
            this.code = code;
            this.name = name;
            this.brand = brand;
            this.timeZone = timeZone;
        }
    }

    final Map<String, Country> byCode = new LinkedHashMap<>();

    CountryTable() {
        add("ug", "Uganda", "ralvivio-uganda", "Africa/Kampala");
        add("tz", "Tanzania", "ralvivio-tanzania", "Africa/Dar_es_Salaam");
        add("zm", "Zambia", "ralvivio-zambia", "Africa/Lusaka");
        add("ng", "Nigeria", "ralvivio-nigeria", "Africa/Lagos");
        add("cm", "Cameroon", "ralvivio-cameroon", "Africa/Douala");
        add("gh", "Ghana", "ralvivio-ghana", "Africa/Accra");
        add("ke", "Kenya", "ralvivio-kenya", "Africa/Nairobi");
        add("cd", "DR Congo", "ralvivio-drc", "Africa/Kinshasa");
        add("rw", "Rwanda", "ralvivio-rwanda", "Africa/Kigali");
        add("mw", "Malawi", "ralvivio-malawi", "Africa/Blantyre");
        add("bj", "Benin", "ralvivio-benin", "Africa/Porto-Novo");
        add("sl", "Sierra Leone", "ralvivio-sierraleone", "Africa/Freetown");
        add("sn", "Senegal", "ralvivio-senegal", "Africa/Dakar");
        add("ga", "Gabon", "ralvivio-gabon", "Africa/Libreville");
        add("ls", "Lesotho", "ralvivio-lesotho", "Africa/Maseru");
        add("cg", "Congo - Brazzaville", "ralvivio-congobrazzaville", "Africa/Brazzaville");
        add("mz", "Mozambique", "ralvivio-mozambique", "Africa/Maputo");
        add("lr", "Liberia", "ralvivio-liberia", "Africa/Monrovia");
        add("ml", "Mali", "ralvivio-mali", "Africa/Bamako");
        add("ss", "South Sudan", "ralvivio-southsudan", "Africa/Juba");
        add("ao", "Angola", "ralvivio-angola", "Africa/Luanda");
    }

    private void add(String code, String name, String brand, String timeZone) {
        byCode.put(code, new Country(code, name, brand, timeZone));
    }

    /** By country code or brand slug, case-insensitive; null when unknown. */
    Country find(String codeOrBrand) {
        if (codeOrBrand == null) return null;
        for (Country c : byCode.values()) {
            if (c.code.equalsIgnoreCase(codeOrBrand) || c.brand.equalsIgnoreCase(codeOrBrand)) return c;
        }
        return null;
    }

    Country require(String code) {
        Country c = find(code);
        if (c == null) throw new IllegalArgumentException("unknown country: " + code);
        return c;
    }
}
