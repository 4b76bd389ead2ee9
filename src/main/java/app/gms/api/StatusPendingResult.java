/*
 * Pending result that already holds its Status. The base class gets a null argument, and x ignores
 * the status passed in and returns the stored one.
 */
package app.gms.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public final Status status;

    public StatusPendingResult(final Status status) {
        super(null);
        this.status = status;
    }

    @Override
    public final Result x(final Status status) {
        return this.status;
    }
}
