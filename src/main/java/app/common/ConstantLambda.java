package app.common;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the value it was built with; kind 8 is the engineer setup's all-off item
 * list (EngineerSetupViewModel).
 */
public final class ConstantLambda implements Function0 {
    public final int kind;
    public final Object value;

    public ConstantLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
