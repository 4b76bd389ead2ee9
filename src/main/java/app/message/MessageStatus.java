/*
 * Value object pairing a UiText with a MessageStatusType, with equality, hashing and a string form
 * built over both fields.
 */
package app.message;

import text.UiText;

import kotlin.jvm.internal.Intrinsics;

public final class MessageStatus {
    public final UiText text;
    public final MessageStatusType type;

    public MessageStatus(UiText uiText, MessageStatusType statusType) {
        this.text = uiText;
        this.type = statusType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageStatus)) {
            return false;
        }
        MessageStatus messageStatus = (MessageStatus) obj;
        // Intrinsics.areEqual compares null-safely. type is an enum, so identity comparison is enough.
        if (!Intrinsics.areEqual(this.text, messageStatus.text)) {
            return false;
        }
        return this.type == messageStatus.type;
    }

    public final int hashCode() {
        // text is dereferenced directly, so hashCode requires a non-null text. A null type
        // contributes 0: for example, a text hash of 5 with a null type gives 5 * 31 + 0 = 155.
        int hashCode = this.text.hashCode() * 31;
        MessageStatusType statusType = this.type;
        return hashCode + (statusType == null ? 0 : statusType.hashCode());
    }

    public final String toString() {
        // Produces e.g. MessageStatus(text=..., type=Read), using each field's own toString.
        return "MessageStatus(text=" + this.text + ", type=" + this.type + ")";
    }
}
