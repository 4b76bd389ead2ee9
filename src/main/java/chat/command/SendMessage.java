/*
 * Chat command to send a message made of required text plus a list of attachments, equal to
 * another when the text and the attachment lists both match.
 */
package chat.command;

import java.util.ArrayList;

public final class SendMessage extends ChatCommand {

    public final String text;

    /**
     * Raw ArrayList whose element type this class does not fix; equals, hashCode and toString all
     * defer to ArrayList's element-wise versions.
     */
    public final ArrayList attachments;

    public SendMessage(String text, ArrayList attachments) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.attachments = attachments;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendMessage)) {
            return false;
        } else {
            SendMessage that = (SendMessage)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else {
                // ArrayList.equals is order-sensitive, so the same attachments in a different
                // order make two commands unequal.
                return this.attachments.equals(that.attachments);
            }
        }
    }

    public final int hashCode() {
        return this.attachments.hashCode() + this.text.hashCode() * 31;
    }

    public final String toString() {
        String text = this.text;
        ArrayList attachments = this.attachments;
        StringBuilder builder = new StringBuilder("SendMessage(text=");
        builder.append(text);
        builder.append(", attachments=");
        builder.append(attachments);
        builder.append(")");
        return builder.toString();
    }
}
