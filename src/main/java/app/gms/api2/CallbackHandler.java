/*
 * Handler bound to a Looper that branches on message.what. Code 2 passes Status.t to y on the
 * BasePendingResult carried in message.obj. Code 1 expects a Pair whose first element is null and
 * whose second element is a Result. Any other code is handed to the reporting call with a fresh
 * Exception and then dropped.
 */
package app.gms.api2;

import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import app.gms.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.Q_2;

import io.sentry.F0_2;

public final class CallbackHandler extends Q_2 {
    public CallbackHandler(Looper looper, int resultCode) {
        super(looper, resultCode);
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                // Any code other than 1 or 2 ends here without reading message.obj.
                io.sentry.android.core.A_2.v("BasePendingResult", F0_2.d(i, "Don't know how to handle message: "), new Exception());
                return;
            } else {
                ((BasePendingResult) message.obj).y(Status.t);
                return;
            }
        }
        Pair pair = (Pair) message.obj;
        // No callback type remains: a set callback fails the cast, a missing one fails the call
        if (pair.first != null) {
            throw new ClassCastException();
        }
        Result result = (Result) pair.second;
        // throw null raises a NullPointerException, which the catch receives and rethrows
        // unchanged, so code 1 never returns normally.
        try {
            throw null;
        } catch (RuntimeException e) {
            Object pendingFlag = BasePendingResult.n;
            throw e;
        }
    }
}
