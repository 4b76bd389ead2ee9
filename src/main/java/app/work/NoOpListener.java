/*
 * An empty class that implements NetworkFactory and adds no members of its own.
 */
package app.work;

import network.NetworkFactory;

public final class NoOpListener implements NetworkFactory {}
