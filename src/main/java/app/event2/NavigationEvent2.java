/*
 * Abstract Event subtype grouping deep-link and country-choice navigation events.
 */
package app.event2;

public abstract class NavigationEvent2 extends Event {
}
