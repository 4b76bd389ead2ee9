/*
 * Chat command that wraps one AttachmentItem to be fetched, with equality, hashing and text form
 * all delegated to that item.
 */
package chat.command;

import attachment.AttachmentItem;

public final class LoadRemoteAttachment extends ChatCommand {

    public final AttachmentItem attachment;

    public LoadRemoteAttachment(AttachmentItem attachment) {
        // A null attachment is rejected here with a Kotlin null-check exception, which lets
        // hashCode call attachment.hashCode without a guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachment = attachment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadRemoteAttachment)) {
            return false;
        } else {
            LoadRemoteAttachment that = (LoadRemoteAttachment)other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.attachment, that.attachment);
        }
    }

    public final int hashCode() {
        return this.attachment.hashCode();
    }

    public final String toString() {
        AttachmentItem attachment = this.attachment;
        // AttachmentItem's own toString supplies the part inside the brackets.
        StringBuilder builder = new StringBuilder("LoadRemoteAttachment(attachment=");
        builder.append(attachment);
        builder.append(")");
        return builder.toString();
    }
}
