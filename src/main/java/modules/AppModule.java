package modules;

/**
 * App-wide module; AppComponent builds the bindings itself.
 */
public final class AppModule {
}
