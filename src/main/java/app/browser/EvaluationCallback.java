/*
 * Receives the result of the script JsBridge.setProperty runs, keeping only the value that script
 * assigned.
 */
package app.browser;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluationCallback implements ValueCallback {
    public final Object value;

    /**
     * Only obj is kept; the bridge and the key arguments are not stored.
     */
    public EvaluationCallback(JsBridge jsBridge, String str, Object obj) {
        this.value = obj;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        Intrinsics.checkNotNullParameter(this.value, "$value");
        this.value.toString();
    }
}
