/*
 * Represents a satisfaction survey in the chat history that has not been answered, holding the
 * CsatRating with the message id, direction and date. Events are always tagged EventType.TEXT, and
 * the id, type and date are held again locally for the overridden getters. Equality and hashing
 * cover all four fields.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import chat.EventType;
import chat.MessageType;
import csat.CsatRating;

import java.util.Date;

public final class MessageHistoryNotFilledCsat extends MessageHistoryEvent {
    public final CsatRating csat;
    public final Date date;
    public final String messageId;
    public final MessageType messageType;

    public MessageHistoryNotFilledCsat(String messageId, MessageType messageType, Date date, CsatRating csat) {
        // TEXT is passed for every survey event; neither constructor lets a caller choose another
        // event type.
        super(messageId, EventType.TEXT, messageType, date);
        this.messageId = messageId;
        this.messageType = messageType;
        this.date = date;
        this.csat = csat;
    }

    /** As the chat state mapping builds it from a history record: a survey always comes from the agent. */
    public MessageHistoryNotFilledCsat(CsatRating csat, String messageId, Date date) {
        // Arguments arrive in a different order from the primary constructor, with csat first, and
        // are reordered here.
        this(messageId, MessageType.RECEIVED, date, csat);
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
        if (!(obj instanceof MessageHistoryNotFilledCsat)) {
            return false;
        }
        MessageHistoryNotFilledCsat other = (MessageHistoryNotFilledCsat) obj;
        if (!Intrinsics.areEqual(messageId, other.messageId)) {
            return false;
        }
        if (messageType != other.messageType) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(csat, other.csat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so all four must be non-null when hashing,
        // although equals compares them null-safely.
        return csat.hashCode() + ((date.hashCode() + ((messageType.hashCode() + (messageId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MessageHistoryNotFilledCsat(messageId=" + messageId + ", messageType=" + messageType + ", date=" + date + ", csat=" + csat + ")";
    }
}
