package app.update2;

/**
 * Base of the init screen's UI states (UpdateState).
 */
public abstract class SideEffect {
}
