/*
 * Base for send results: it holds a status given at construction and requires each subclass to
 * supply a message id.
 */
package app.chat.send;


public abstract class SendMessageResult {
    public final MessageSendStatus status;

    public MessageSendStatus getStatus() {
        return status;
    }

    public abstract String getMessageId();

    public SendMessageResult(MessageSendStatus status) {
        this.status = status;
    }
}
