package app.chat.send;

import androidx.work.v_2;

/**
 * Base for send outcomes. The status is fixed at construction.
 */
public abstract class SendMessageResult {
    public final v_2 status;

    public v_2 getStatus() {
        return status;
    }

    /**
     * Each subclass supplies its own message id.
     */
    public abstract String getMessageId();

    public SendMessageResult(v_2 status) {
        this.status = status;
    }
}
