package companion;

/**
 * Companion of WebsiteRalvivioApplication; the component itself is its static websiteAppComponent.
 */
public final class AppCompanion {
}
