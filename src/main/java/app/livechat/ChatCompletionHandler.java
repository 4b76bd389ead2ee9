package app.livechat;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext.Key;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The index is kept, but invoke takes no action on the throwable it receives.
 */
public final class ChatCompletionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int index;

    public ChatCompletionHandler(Key key, int index) {
        this.index = index;
        super(key);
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
