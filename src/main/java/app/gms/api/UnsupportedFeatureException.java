/*
 * Unchecked exception naming a Feature that is not available; its message is "Missing " followed
 * by the feature's string form, or "Missing null" when feature is null.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public UnsupportedFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
