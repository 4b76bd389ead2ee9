package screen;

/**
 * Step of the init screen (country check, app update, ready).
 */
public abstract class InitScreenMode {
}
