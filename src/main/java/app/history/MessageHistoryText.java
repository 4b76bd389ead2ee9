/*
 * Represents a plain text message from the chat history, with its id, direction, date, body and
 * optional author. The superclass always receives EventType.TEXT, and the id, type and date are
 * also kept locally for the overridden getters. Equality, hashing and printing cover all five
 * fields.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import chat.EventType;
import chat.MessageType;

import java.util.Date;


public final class MessageHistoryText extends MessageHistoryEvent {
    public final String author;
    public final Date date;
    public final String message;
    public final String messageId;
    public final MessageType messageType;

    public MessageHistoryText(String messageId, MessageType messageType, Date date, String message, String author) {
        // No parameter exposes the event type, so every instance is TEXT.
        super(messageId, EventType.TEXT, messageType, date);
        this.messageId = messageId;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check matches exactly this class because it is final, so no subclass can
        // make equals asymmetric.
        if (!(obj instanceof MessageHistoryText)) {
            return false;
        }
        MessageHistoryText other = (MessageHistoryText) obj;
        if (!Intrinsics.areEqual(messageId, other.messageId)) {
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
        // Hash folds messageId, messageType, date, message and author with multiplier 31; author
        // alone is treated as nullable and adds 0 when absent, while the other four are
        // dereferenced.
        int hashCode = (messageType.hashCode() + (messageId.hashCode() * 31)) * 31;
        int hashCode2 = date.hashCode();
        int messageHash = (((hashCode2 + hashCode) * 31) + message.hashCode()) * 31;
        String author = this.author;
        return messageHash + (author == null ? 0 : author.hashCode());
    }

    @Override
    public final String toString() {
        // Produces the same shape of text as the other event classes, listing every field.
        return new StringBuilder("MessageHistoryText(messageId=").append(messageId).append(", messageType=").append(messageType)
                .append(", date=").append(date).append(", message=").append(message).append(", author=").append(author).append(")").toString();
    }
}
