/*
 * Abstract Event subtype grouping the user-initiated events in this package.
 */
package app.event2;

public abstract class UserAction extends Event {}
