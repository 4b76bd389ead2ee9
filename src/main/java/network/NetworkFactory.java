/*
 * Exposes one shared NoOpListener instance as DEFAULT.
 */
package network;

import app.work.NoOpListener;

public interface NetworkFactory {
    NoOpListener DEFAULT = new NoOpListener();
}
