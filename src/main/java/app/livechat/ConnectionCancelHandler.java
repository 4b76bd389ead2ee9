package app.livechat;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import coroutines.ExceptionHandlerKey;
import session.ConnectionLostException;

public final class ConnectionCancelHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final LiveChatClient client;

    public ConnectionCancelHandler(LiveChatClient client) {
        this.client = client;
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public final void invoke(Throwable th) {
        // Only a lost connection replaces the flow with a fresh one; other errors leave it
        // unchanged.
        if (th instanceof ConnectionLostException) {
            client.connectionFlow = client.createConnectionFlow();
        }
    }
}
