/*
 * Abstract Event subtype grouping the events that deliver loaded data.
 */
package app.event2;

public abstract class LoadedState extends Event {}
