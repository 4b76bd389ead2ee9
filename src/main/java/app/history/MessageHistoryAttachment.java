/*
 * Records a history event that carries a list of attachments along with the message text, author,
 * id, direction and date. The superclass is always given EventType.IMAGE, while the same id, type
 * and date are also kept in local fields that the overridden getters return. Equality, hashing and
 * printing cover all six fields, so two events match only when every field, including the
 * attachment list, is equal.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import chat.EventType;
import chat.MessageType;

import java.util.ArrayList;
import java.util.Date;

public final class MessageHistoryAttachment extends MessageHistoryEvent {
    public final ArrayList attachments;
    public final String author;
    public final Date date;
    public final String message;
    public final String messageId;
    public final MessageType messageType;

    public MessageHistoryAttachment(String messageId, MessageType messageType, Date date, String message, String author, ArrayList attachments) {
        // The event type is fixed here whether or not message text is present.
        super(messageId, EventType.IMAGE, messageType, date);
        this.messageId = messageId;
        this.messageType = messageType;
        this.date = date;
        this.message = message;
        this.author = author;
        this.attachments = attachments;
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
        if (obj instanceof MessageHistoryAttachment) {
            MessageHistoryAttachment other = (MessageHistoryAttachment) obj;
            if (Intrinsics.areEqual(messageId, other.messageId)) {
                if (messageType == other.messageType) {
                    if (Intrinsics.areEqual(date, other.date)) {
                        if (Intrinsics.areEqual(message, other.message)) {
                            if (Intrinsics.areEqual(author, other.author)) {
                                return Intrinsics.areEqual(attachments, other.attachments);
                            }
                        }
                    }
                }
                // Reached when the ids match but any later field differs; an object of another
                // class falls through to the final false instead.
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals with multiplier 31; message and author may
        // be null and then add 0, while messageId, messageType, date and attachments are
        // dereferenced and must be non-null to hash.
        int hashCode = (messageType.hashCode() + (messageId.hashCode() * 31)) * 31;
        int hashCode2 = date.hashCode();
        return attachments.hashCode() + (((((hashCode2 + hashCode) * 31 + (message == null ? 0 : message.hashCode())) * 31) + (author != null ? author.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MessageHistoryAttachment(messageId=" + messageId + ", messageType=" + messageType + ", date=" + date + ", message=" + message + ", author=" + author + ", attachments=" + attachments + ")";
    }
}
