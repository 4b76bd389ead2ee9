/*
 * Bundles unrelated behaviour behind one int type fixed at construction. The interface methods a,
 * get and l each switch on that type, so the same class answers differently per instance. The
 * static helpers share no state with instances: they build n_2 byte strings from UTF-8 text, hex
 * or byte arrays, and look up X6.a_2 STOMP versions in the shared list X6.a_2.s by header or by
 * name. The sparse-array getters return null and onActivity does nothing.
 */
package app.core;

import M5.j_2;

import O6.n_2;

import P6.g_2;

import a6.i_2;

import android.app.Activity;
import android.util.SparseIntArray;

import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.Y2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.measurement.internal.A_2;

import i6.t_2;

import io.sentry.android.sqlite.f_2;

public class FlagProvider implements w3.b_2, F0.d_2, F4.a_2, A_2 {

    public SparseIntArray[] getSparseArraysCompat() {
        return null;
    }

    public SparseIntArray[] getSparseArrays() {
        return null;
    }

    public SparseIntArray[] getSparseArraysDefault() {
        return null;
    }

    public SparseIntArray[] getSparseArraysFor(Activity activity) {
        return null;
    }

    /**
     * Chooses the branch taken in a, get and l; it is set only by the constructor and never
     * changes.
     */
    public final int type;

    @Override
    public F0.e_2 b(F0.c_2 config) {
        // Copies the five fields of config into a G0.g_2 and returns whatever f_2.a builds from
        // it.
        G0.g_2 helper = new G0.g_2(config.a, config.b, config.c, config.d, config.e);
        return f_2.a(helper);
    }

    public void onActivity(Activity activity) {
    }

    public FlagProvider(int type) {
        this.type = type;
    }

    /**
     * Encodes with the charset in i6.a_2.a and also stores the source text in the result's o field
     * beside the bytes.
     */
    public static n_2 encodeUtf8(String text) {
        i_2.e(text, "<this>");
        byte[] bytes = text.getBytes(i6.a_2.a);
        i_2.d(bytes, "getBytes(...)");
        n_2 byteString = new n_2(bytes);
        byteString.o = text;
        return byteString;
    }

    /**
     * Scans X6.a_2.s in order and returns the first version whose m field equals versionHeader.
     * Unlike findVersionByName, an unmatched header throws IllegalStateException instead of
     * returning null.
     */
    public static X6.a_2 findVersionByHeader(String versionHeader) {
        i_2.e(versionHeader, "versionHeader");
        S5.b_2 versions = X6.a_2.s;

        Object match;
        search: {
            versions.getClass();
            M5.b_2 iterator = new M5.b_2(0, versions);

            while(true) {
                if(iterator.hasNext()) {
                    Object candidate = iterator.next();
                    X6.a_2 version = (X6.a_2)candidate;
                    String header = version.m;
                    if(!header.equals(versionHeader)) {
                        continue;
                    }

                    match = candidate;
                    // Leaves the labelled block with match set; falling out of the loop sets match
                    // to null, which leads to the exception below.
                    break search;
                }

                match = null;
                break;
            }
        }

        X6.a_2 found = (X6.a_2)match;
        if(found != null) {
            return found;
        } else {
            String message = "unknown STOMP protocol version ".concat(versionHeader);
            throw new IllegalStateException(message.toString());
        }
    }

    /**
     * Same scan as findVersionByHeader, but it compares the n field and returns null when nothing
     * matches.
     */
    public static X6.a_2 findVersionByName(String name) {
        S5.b_2 versions = X6.a_2.s;

        versions.getClass();
        M5.b_2 iterator = new M5.b_2(0, versions);
        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            X6.a_2 version = (X6.a_2)candidate;
            if(version.n.equals(name)) {
                return version;
            }
        }

        return null;
    }

    public static final boolean isNotClassFile(O6.A_2 entry) {
        O6.A_2 defaultEntry = g_2.f;
        String name = entry.b();
        // The result is the inverse of t_2.C applied to the entry name, ".class" and true.
        return !t_2.C(name, ".class", true);
    }

    /**
     * Odd-length input throws IllegalArgumentException. An empty string is even and yields an
     * empty n_2. For "4f", size is 1 and the single byte is (P6.b_2.a('4') << 4) + P6.b_2.a('f').
     */
    public static n_2 hexToBytes(String hex) {
        byte[] result;
        if(hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] buffer = new byte[size];
            result = buffer;

            for(int i = 0; i < size; ++i) {
                int pos = i * 2;
                char high = hex.charAt(pos);
                int highBits = P6.b_2.a(high) << 4;
                char low = hex.charAt(pos + 1);
                int lowBits = P6.b_2.a(low);
                // The byte cast keeps the low 8 bits, so pairs whose sum is 128 to 255 are stored
                // as negative bytes.
                byte value = (byte)(highBits + lowBits);
                result[i] = value;
            }
        } else {
            String message = "Unexpected hex string: ".concat(hex);
            throw new IllegalArgumentException(message.toString());
        }

        return new n_2(result);
    }

    public static n_2 toByteString(byte[] data) {
        n_2 empty = n_2.p;
        int length = data.length;
        // Passes the full range, 0 to length, to O6.b_2.e before j_2.F extracts that same range
        // for the new n_2.
        O6.b_2.e(data.length, 0, length);
        byte[] copy = j_2.F(data, 0, length);
        return new n_2(copy);
    }

    // Reads the measurement flag selected by type.
    @Override
    public Object a() {
        // Types 19 to 28 each read one specific flag, and any other type falls to the default read
        // of N2_2.y. Each branch first calls get on the n field of the matching holder (L2_2, j3_2
        // or W2_2) before reading the value.
        switch(this.type) {
        case 19:
            L2_2.n.get();
            return (Long)N2_2.a.a();
        case 20:
            j3_2.n.get();
            return (Boolean)l3_2.a.a();
        case 21:
            W2_2.n.get();
            return (Boolean)Y2.a.a();
        case 22:
            L2_2.n.get();
            return (Long)N2_2.I.a();
        case 23:
            L2_2.n.get();
            return (Long)N2_2.Y.a();
        case 24:
            W2_2.n.get();
            return (Boolean)Y2.b.a();
        case 25:
            L2_2.n.get();
            return (Long)N2_2.t.a();
        case 26:
            L2_2.n.get();
            return (Long)N2_2.W.a();
        case 27:
            L2_2.n.get();
            // Types 27 and 28 narrow the Long to int, so values outside int range wrap; a flag of
            // 5 returns Integer 5.
            return (int)((Long)N2_2.V.a()).longValue();
        case 28:
            L2_2.n.get();
            return (int)((Long)N2_2.p.a()).longValue();
        default:
            L2_2.n.get();
            return (Long)N2_2.y.a();
        }
    }

    @Override
    public Object get() {
        // Type 1 returns a fixed name string; every other type builds a new D3.c_2(0) on each
        // call.
        switch(this.type) {
        case 1:
            return "com.google.android.datatransport.events";
        default:
            return new D3.c_2(0);
        }
    }

    @Override
    public Object l(F4.i_2 task) {
        // Only type 13 reacts: when task.h() is false, it logs the task's e() under "Error
        // fetching settings." Every branch returns null.
        switch(this.type) {
        case 13:
            if(!task.h()) {
                io.sentry.android.core.A_2.c("FirebaseCrashlytics", "Error fetching settings.", task.e());
            }
            return null;
        default:
            return null;
        }
    }
}
