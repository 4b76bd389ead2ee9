package app.ui.debounce;

/**
 * Time of the last click that passed the debounce check, shared by all rows that read it.
 */
public final class ClickDebounce {
    public static long lastClickTime;
}
