package app.browser;

import android.webkit.ValueCallback;

public final class EvaluationCallback implements ValueCallback {
    public final Object value;

    public EvaluationCallback(JsBridge jsBridge, String str, Object obj) {
        this.value = obj;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        a6.i_2.e(this.value, "$value");
        this.value.toString();
    }
}
