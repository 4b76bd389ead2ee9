package component;

/**
 * The app's holder of its one app component. The Application sets it in initComponent; screens
 * read it before injecting themselves.
 */
public final class AppComponentHolder {
    public static AppComponent component;
}
