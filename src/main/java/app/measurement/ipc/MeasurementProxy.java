/*
 * Passes the IBinder, the string and the int unchanged to E_2 as a MeasurementService.
 */
package app.measurement.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class MeasurementProxy extends E_2 implements MeasurementService {
    public MeasurementProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
