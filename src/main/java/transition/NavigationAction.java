package transition;

/**
 * How a screen event changes the navigation stack: REPLACE empties it first, MOVE_FORWARD pushes.
 */
public enum NavigationAction {
    MOVE_FORWARD,
    REPLACE
}
