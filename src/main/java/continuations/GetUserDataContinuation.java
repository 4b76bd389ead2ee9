/*
 * A handler for navigation-stack changes that keeps the back callback in step with the stack. It
 * is called with the previous and current stack, and only the current one is used, to enable or
 * disable the callback.
 */
package continuations;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navstack.NavigationStack;

import java.util.List;

/**
 * The stack's change handler: the back callback takes back presses while the stack has entries.
 */
public final class GetUserDataContinuation implements Function2 {
    public final OnBackPressedCallback callback;
    public final int kind;
    public final NavigationStack stack;

    public GetUserDataContinuation(OnBackPressedCallback callback, int kind, NavigationStack stack) {
        this.callback = callback;
        this.kind = kind;
        this.stack = stack;
    }

    @Override
    public final Object invoke(Object previous, Object current) {
        // The current value is cast to List. With one entry the callback is enabled, and with none
        // it is disabled, so back presses go on to other handlers.
        this.callback.setEnabled(!((List) current).isEmpty());
        return Unit.INSTANCE;
    }
}
