/*
 * Coroutine exception handler registered under ExceptionHandlerKey.INSTANCE. When a failure is a
 * ConnectionLostException, it replaces the client's connectionFlow with a newly created one. Any
 * other throwable, or null, leaves the client unchanged.
 */
package app.livechat;

import context.ContextElement;
import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;
import session.ConnectionLostException;

public final class ConnectionCancelHandler extends ContextElement implements ExceptionHandler {

    public final LiveChatClient client;

    public ConnectionCancelHandler(LiveChatClient client) {
        super(ExceptionHandlerKey.INSTANCE);
        this.client = client;
    }

    @Override
    public final void invoke(Throwable th) {
        if (th instanceof ConnectionLostException) {
            client.connectionFlow = client.createConnectionFlow();
        }
    }
}
