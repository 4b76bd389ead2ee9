package click;

/**
 * Time of the last accepted click of the debounced buttons; one value for all of them.
 */
public final class ClickDebounce {
    public static long lastClickTime;
}
