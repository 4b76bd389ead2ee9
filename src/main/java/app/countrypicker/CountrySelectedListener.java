package app.countrypicker;

/**
 * Marks the screen that takes the picked country directly: the picker looks for it in its parent
 * fragment, target fragment and activity.
 */
public interface CountrySelectedListener {
}
