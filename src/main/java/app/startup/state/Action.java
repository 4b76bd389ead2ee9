/*
 * Abstract InitializationState subtype extended by the startup action events.
 */
package app.startup.state;

public abstract class Action extends InitializationState {

}
