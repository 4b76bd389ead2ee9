package chat;

import java.util.Date;

/**
 * A message of the chat: its id, its side and its time.
 */
public abstract class ChatMessage implements chatitem.ChatItem {
    public final String messageId;
    public final MessageType messageType;
    public final Date date;

    public ChatMessage(String messageId, MessageType messageType, Date date) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.date = date;
    }

    public String getMessageId() {
        return messageId;
    }

    /** The id as an entry of the chat list. */
    @Override
    public String getId() {
        return getMessageId();
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Date getDate() {
        return date;
    }
}
