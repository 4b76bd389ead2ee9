/*
 * Carries a ResourceText as an UpdateState side effect, with equality and hashing based only on
 * that text.
 */
package app.update2;

import text.ResourceText;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateInfo extends UpdateState {
    public final ResourceText textInfo;

    public LoadingStateInfo(ResourceText textInfo) {
        this.textInfo = textInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LoadingStateInfo) {
        } else {
            return false;
        }
        LoadingStateInfo other = (LoadingStateInfo) object;
        if (!Intrinsics.areEqual(this.textInfo, other.textInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Callers must pass a non-null textInfo: the constructor accepts null, but hashCode calls
        // textInfo.hashCode directly.
        return this.textInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadingStateInfo(textInfo=" + this.textInfo + ")";
    }
}
