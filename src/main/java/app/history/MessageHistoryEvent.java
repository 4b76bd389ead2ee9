/*
 * Abstract base for history events: forwards id, direction and date to ChatMessage and keeps an
 * EventType that each subclass either fixes or passes through.
 */
package app.history;

import chat.ChatMessage;
import chat.EventType;
import chat.MessageType;

import java.util.Date;

public abstract class MessageHistoryEvent extends ChatMessage {
    public final EventType eventType;

    public MessageHistoryEvent(String messageId, EventType eventType, MessageType messageType, Date date) {
        super(messageId, messageType, date);
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
