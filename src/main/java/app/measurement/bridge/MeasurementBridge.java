/*
 * Implements L0_2 by building a task object for each call and handing it to the wrapped h0 through
 * delegate.b. Methods returning void only submit the task. Methods returning a value create a
 * fresh T_2, include it in the task, call d on that same T_2 with a per-method number, and pass
 * the result through T_2.g with the expected class, substituting a default when that yields null.
 */
package app.measurement.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.h0;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.measurement.internal.L0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements L0_2 {
    public final h0 delegate;

    public MeasurementBridge(h0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String scope, String name, Bundle bundle) {
        h0 sdk = this.delegate;
        sdk.b(new j0_2(sdk, scope, name, bundle, 1));
    }

    @Override
    public final List b(String scope, String name) {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new j0_2(sdk, scope, name, receiver, 0));
        List list = (List) T_2.g(receiver.d(5000L), List.class);
        // A null result becomes an empty immutable list, so callers of b never receive null.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final int c(String value) {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new d0_2(sdk, value, receiver, 1));
        Integer num = (Integer) T_2.g(receiver.d(10000L), Integer.class);
        if (num == null) {
            // When T_2.g yields no Integer, 25 is returned in its place.
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void d(String value) {
        h0 sdk = this.delegate;
        sdk.b(new m0_2(sdk, value, 0));
    }

    @Override
    public final String e() {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new n0_2(sdk, receiver, 4));
        // The string queries e, g, k and m apply no fallback and pass a null result through
        // unchanged; they differ only in the n0_2 selector and the number passed to d.
        return (String) T_2.g(receiver.d(500L), String.class);
    }

    @Override
    public final void f(Bundle bundle) {
        h0 sdk = this.delegate;
        sdk.b(new i0_2(sdk, bundle, 0));
    }

    @Override
    public final String g() {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new n0_2(sdk, receiver, 1));
        return (String) T_2.g(receiver.d(500L), String.class);
    }

    @Override
    public final long h() {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new n0_2(sdk, receiver, 3));
        Long result = (Long) T_2.g(receiver.d(500L), Long.class);
        if (result == null) {
            // No value arrived in time: derive one locally from the clock and a counter.
            long nanoTime = System.nanoTime();
            sdk.b.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            long randomValue = new Random(seed).nextLong();
            // The counter on the delegate is incremented and stored before use, so successive
            // fallbacks add 1, 2, 3 and so on; for example, with f at 4, f becomes 5 and the
            // result is the random long plus 5. The long addition wraps if it passes
            // Long.MAX_VALUE.
            int counter = sdk.f + 1;
            sdk.f = counter;
            return randomValue + ((long) counter);
        }
        return result.longValue();
    }

    @Override
    public final void i(String value) {
        h0 sdk = this.delegate;
        sdk.b(new m0_2(sdk, value, 1));
    }

    @Override
    public final Map j(String scope, String name, boolean flag) {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new o0_2(sdk, scope, name, flag, receiver));
        BaseBundle bundle = receiver.d(5000L);
        // A missing or empty bundle yields an empty immutable map without allocating a HashMap.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        int size = bundle.size();
        HashMap map = new HashMap(size);
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            // Only Double, Long and String values are copied; for a bundle holding a Long, a
            // String and a Boolean, the map gets two entries and the Boolean key is dropped.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                map.put(key, obj);
            }
        }
        return map;
    }

    @Override
    public final String k() {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new n0_2(sdk, receiver, 2));
        return (String) T_2.g(receiver.d(500L), String.class);
    }

    @Override
    public final void l(String scope, String name, Bundle bundle) {
        h0 sdk = this.delegate;
        sdk.b(new o0_2(sdk, scope, name, bundle, true));
    }

    @Override
    public final String m() {
        T_2 receiver = new T_2();
        h0 sdk = this.delegate;
        sdk.b(new n0_2(sdk, receiver, 0));
        // This query passes 50 to d, the smallest number used here; the other string queries pass
        // 500.
        return (String) T_2.g(receiver.d(50L), String.class);
    }
}
