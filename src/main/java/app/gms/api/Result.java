/*
 * Implemented by anything that carries a Play services Status describing how an operation ended.
 */
package app.gms.api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
