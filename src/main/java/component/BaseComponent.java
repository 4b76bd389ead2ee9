package component;

/**
 * The application's component, as WebsiteRalvivioApplication publishes it.
 */
public interface BaseComponent {
}
