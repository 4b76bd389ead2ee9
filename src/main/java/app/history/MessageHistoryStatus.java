/*
 * Represents a status-style history event whose EventType is chosen by the caller, unlike the
 * other event classes here, which fix it. The constructor passes the key values to
 * MessageHistoryEvent, then rejects a null messageId, date or message, and stores its own copies,
 * which the overridden getters, including getEventType, return. Equality and hashing compare all
 * six fields in the same order.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import chat.EventType;
import chat.MessageType;

import java.util.Date;


public final class MessageHistoryStatus extends MessageHistoryEvent {
    public final String author;
    public final Date date;
    public final EventType eventType;
    public final String message;
    public final String messageId;
    public final MessageType messageType;

    public MessageHistoryStatus(String messageId, EventType eventType, MessageType messageType, Date date, String message, String author) {
        super(messageId, eventType, messageType, date);
        // These checks run only after super() has already received the values, so a null id, date
        // or message still reaches ChatMessage before construction fails; eventType, messageType
        // and author are not checked.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(message, "message");
        this.messageId = messageId;
        this.eventType = eventType;
        this.messageType = messageType;
        this.date = date;
        this.message = message;
        this.author = author;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public EventType getEventType() {
        // Returns the local copy, which holds the same value that was passed to the superclass.
        return eventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageHistoryStatus)) {
            return false;
        }
        MessageHistoryStatus other = (MessageHistoryStatus) obj;
        if (!Intrinsics.areEqual(messageId, other.messageId)) {
            return false;
        }
        if (eventType != other.eventType) {
            return false;
        }
        if (messageType != other.messageType) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(author, other.author)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash folds messageId, eventType, messageType, date, message and author with multiplier
        // 31; only author is null-tolerant and adds 0 when absent, while eventType and messageType
        // are unchecked yet dereferenced, so they must be non-null to hash.
        int hashCode = messageId.hashCode() * 31;
        int hashCode2 = eventType.hashCode();
        int hashCode3 = (messageType.hashCode() + ((hashCode + hashCode2) * 31)) * 31;
        int hashCode4 = (date.hashCode() + hashCode3) * 31;
        int messageHash = (hashCode4 + message.hashCode()) * 31;
        String author = this.author;
        return messageHash + (author == null ? 0 : author.hashCode());
    }

    @Override
    public final String toString() {
        return "MessageHistoryStatus(messageId=" + messageId + ", eventType=" + eventType + ", messageType=" + messageType + ", date=" + date + ", message=" + message + ", author=" + author + ")";
    }
}
