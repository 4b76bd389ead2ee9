package network;

/**
 * Update problem shown by the init screen.
 */
public abstract class UpdateError {
}
