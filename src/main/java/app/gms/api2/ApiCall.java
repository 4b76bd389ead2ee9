/*
 * Base for a queued API call that carries a fixed requestCode. Subclasses run it against a
 * ClientConnection, which may throw DeadObjectException. They report the outcome through
 * setFailure, setException or notifyListener.
 */
package app.gms.api2;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import tracking.CallTracker;

public abstract class ApiCall {
    public final int requestCode;

    public ApiCall(int requestCode) {
        this.requestCode = requestCode;
    }

    public static Status statusFromException(RemoteException exception) {
        // A null localized message is concatenated as the text "null", e.g. "DeadObjectException:
        // null", so the Status message is never null.
        String message = exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage();
        return new Status(19, message, null, null);
    }

    public abstract void run(ClientConnection connection) throws DeadObjectException;

    public abstract void setFailure(Status status);

    public abstract void setException(Exception exception);

    public abstract void notifyListener(CallTracker listener, boolean statusCode);
}
