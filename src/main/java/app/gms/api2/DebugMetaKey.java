/*
 * Value key over debugMeta, sdkInfo and a string key, meant for hash-based maps and sets. equals
 * compares all three fields through ObjectChecks.areEqual, and the hash is computed once in the
 * constructor.
 */
package app.gms.api2;

import app.gms.api.ClientOptions;

import common.ObjectChecks;

import java.util.Arrays;

public final class DebugMetaKey {
    public final io.sentry.internal.debugmeta.c_2 debugMeta;
    public final ClientOptions sdkInfo;
    public final String key;
    public final int hash;

    public DebugMetaKey(io.sentry.internal.debugmeta.c_2 debugMeta, ClientOptions sdkInfo, String key) {
        this.debugMeta = debugMeta;
        this.sdkInfo = sdkInfo;
        this.key = key;
        // Cached because all three fields are final. Arrays.hashCode accepts null elements and
        // counts each as 0, so null fields do not throw here.
        this.hash = Arrays.hashCode(new Object[]{debugMeta, sdkInfo, key});
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DebugMetaKey)) {
            return false;
        }
        DebugMetaKey key = (DebugMetaKey) obj;
        // Same fields as the hash, so two keys equal here also hash alike, provided each field's
        // own hashCode agrees with ObjectChecks.areEqual.
        return ObjectChecks.areEqual(this.debugMeta, key.debugMeta)
                && ObjectChecks.areEqual(this.sdkInfo, key.sdkInfo)
                && ObjectChecks.areEqual(this.key, key.key);
    }

    public final int hashCode() {
        return this.hash;
    }
}
