package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The stack's change handler until the back callback exists: it ignores changes.
 */
public final class InitialStackHandler implements Function2 {
    public final int kind;

    public InitialStackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object previous, Object current) {
        return Unit.INSTANCE;
    }
}
