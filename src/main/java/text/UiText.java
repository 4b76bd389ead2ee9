package text;

/**
 * Text for the screen that is resolved against a Context when shown: a plain string or a string
 * resource with its format arguments.
 */
public abstract class UiText {
}
