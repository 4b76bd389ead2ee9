package app.startup.state;

/**
 * Root of the init screen's inputs: UI actions and the results of the start-up checks.
 */
public abstract class InitializationState {
}
