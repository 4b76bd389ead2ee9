/*
 * Coroutine-context element stored under the key given at construction and acting as an exception
 * handler. Its invoke receives the failing throwable and reads the index kept from construction.
 */
package app.livechat;

import context.ContextElement;
import context.ContextKey;
import coroutines.ExceptionHandler;

public final class ChatCompletionHandler extends ContextElement implements ExceptionHandler {

    public final int index;

    public ChatCompletionHandler(ContextKey key, int index) {
        super(key);
        this.index = index;
    }

    private void onSuspendError(Throwable th) {
    }

    private void onResumeError(Throwable th) {
    }

    @Override
    public final void invoke(Throwable th) {
        int i = this.index;
    }
}
