/*
 * Builds a fixed set of 21 Country records once per instance and hands them out through
 * getCountries, the CountriesConfig entry point. Each record pairs a two-letter country code and
 * display name with a base URL, a further string key and an integer value, all given here as
 * literals. The constructor also stores English as the language code through LanguageSettings, so
 * creating a catalog changes that setting as a side effect. Fields are final and set only in the
 * constructor, so every list returned holds the same objects.
 */
package analytics;

import kotlin.collections.CollectionsKt;

import V0.LanguageSettings;

import java.util.List;

import app.CountriesConfig;
import app.FlavorConfig;

import model.Country;
import model.Language;

/**
 * Each public field holds one country built in the constructor, and getCountries lists every one
 * of them exactly once.
 */
public final class CountryCatalog implements CountriesConfig {
    public final Country angola;
    public final Country benin;
    public final Country cameroon;
    public final Country congoBrazzaville;
    public final Country drCongo;
    public final Country gabon;
    public final Country ghana;
    public final Country kenya;
    public final Country lesotho;
    public final Country liberia;
    public final Country malawi;
    public final Country mali;
    public final Country mozambique;
    public final Country nigeria;
    public final Country rwanda;
    public final Country senegal;
    public final Country sierraLeone;
    public final Country southSudan;
    public final Country tanzania;
    public final Country uganda;
    public final Country zambia;

    /**
     * Construction order here does not matter to callers, because getCountries sets its own order.
     */
    public CountryCatalog(FlavorConfig flavorConfig) {
        this.uganda = new Country("ug", "Uganda", "https://ug.sportsbook.example/", "ralvivio-uganda", 2131230890);
        this.nigeria = new Country("ng", "Nigeria", "https://ng.sportsbook.example/", "ralvivio-nigeria", 2131230885);
        this.kenya = new Country("ke", "Kenya", "https://ke.sportsbook.example/", "ralvivio-kenya", 2131230883);
        this.tanzania = new Country("tz", "Tanzania", "https://tz.sportsbook.example/", "ralvivio-tanzania", 2131230889);
        this.zambia = new Country("zm", "Zambia", "https://zm.sportsbook.example/", "ralvivio-zambia", 2131230891);
        this.ghana = new Country("gh", "Ghana", "https://gh.sportsbook.example/", "ralvivio-ghana", 2131230882);
        // This call sits between country assignments, so it runs on every construction, and its
        // position has no effect on the Country values around it.
        LanguageSettings.saveLanguageCode(Language.ENGLISH);
        this.cameroon = new Country("cm", "Cameroon", "https://cm.sportsbook.example/", "ralvivio-cameroon", 2131230881);
        this.drCongo = new Country("cd", "DR Congo", "https://cd.sportsbook.example/", "ralvivio-drc", 2131230880);
        this.rwanda = new Country("rw", "Rwanda", "https://rw.sportsbook.example/", "ralvivio-rwanda", 2131230886);
        this.malawi = new Country("mw", "Malawi", "https://mw.sportsbook.example/", "ralvivio-malawi", 2131230884);
        this.benin = new Country("bj", "Benin", "https://bj.sportsbook.example/", "ralvivio-benin", 2131230879);
        this.sierraLeone = new Country("sl", "Sierra Leone", "https://sl.sportsbook.example/", "ralvivio-sierraleone", 2131230887);
        this.senegal = new Country("sn", "Senegal", "https://sn.sportsbook.example/", "ralvivio-senegal", 2131230888);
        this.gabon = new Country("ga", "Gabon", "https://ga.sportsbook.example/", "ralvivio-gabon", 2131230895);
        this.congoBrazzaville = new Country("cg", "Congo - Brazzaville", "https://cg.sportsbook.example/", "ralvivio-congobrazzaville", 2131230894);
        this.lesotho = new Country("ls", "Lesotho", "https://ls.sportsbook.example/", "ralvivio-lesotho", 2131230896);
        this.mozambique = new Country("mz", "Mozambique", "https://mz.sportsbook.example/", "ralvivio-mozambique", 2131230899);
        this.liberia = new Country("lr", "Liberia", "https://lr.sportsbook.example/", "ralvivio-liberia", 2131230897);
        this.mali = new Country("ml", "Mali", "https://ml.sportsbook.example/", "ralvivio-mali", 2131230898);
        this.southSudan = new Country("ss", "South Sudan", "https://ss.sportsbook.example/", "ralvivio-southsudan", 2131230900);
        this.angola = new Country("ao", "Angola", "https://ao.sportsbook.example/", "ralvivio-angola", 2131230893);
    }

    /**
     * Returns the 21 countries in this fixed display order, starting with Uganda, Tanzania and
     * Zambia, rather than the constructor's order. A new array is built on each call, so callers
     * get a separate list each time but share the same Country objects.
     */
    public final List<Country> getCountries() {
        return CollectionsKt.listOf(new Country[]{this.uganda, this.tanzania, this.zambia, this.nigeria, this.cameroon, this.ghana, this.kenya, this.drCongo, this.rwanda, this.malawi, this.benin, this.sierraLeone, this.senegal, this.gabon, this.lesotho, this.congoBrazzaville, this.mozambique, this.liberia, this.mali, this.southSudan, this.angola});
    }
}
