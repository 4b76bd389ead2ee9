/*
 * Abstract InitializationState subtype extended by the startup result classes.
 */
package app.startup.state;

public abstract class Result extends InitializationState {

}
