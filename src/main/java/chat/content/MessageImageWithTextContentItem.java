/*
 * Represents a chat message with image attachments and optional text, identified by messageId.
 * key() returns the id, while equals and hashCode cover all six fields, so a change to the text,
 * the isReceived flag, the attachments, the status or the avatar URL yields an unequal item under
 * the same key. A second constructor accepts any List and copies it into a fresh ArrayList before
 * delegating.
 */
package chat.content;

import app.message.MessageStatus;
import chat.ContentItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MessageImageWithTextContentItem implements ContentItem {
    public final String messageId;
    public final String text;
    /**
     * In hashing, this flag contributes 1231 when true and 1237 when false.
     */
    public final boolean isReceived;
    public final ArrayList attachments;
    public final MessageStatus status;
    public final String supportAvatarUrl;

    public MessageImageWithTextContentItem(String messageId, String text, boolean isReceived, ArrayList attachments, MessageStatus status, String supportAvatarUrl) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.messageId = messageId;
        this.text = text;
        this.isReceived = isReceived;
        this.attachments = attachments;
        this.status = status;
        this.supportAvatarUrl = supportAvatarUrl;
    }

    /** The chat state mapping hands the attachments over as a list. */
    public MessageImageWithTextContentItem(String messageId, String text, boolean isReceived, java.util.List attachments, MessageStatus status, String supportAvatarUrl) {
        // Copying keeps this item apart from later changes to the caller's list. A null
        // attachments list throws during the copy.
        this(messageId, text, isReceived, new ArrayList(attachments), status, supportAvatarUrl);
    }

    @Override
    public final Object key() {
        return this.messageId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MessageImageWithTextContentItem) {
        } else {
            return false;
        }
        MessageImageWithTextContentItem other = (MessageImageWithTextContentItem) object;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (this.isReceived != other.isReceived) {
            return false;
        }
        // The attachments are compared with ArrayList.equals, so their order matters and the list
        // must be non-null. The other reference fields go through areEqual, which accepts null.
        if (!this.attachments.equals(other.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportAvatarUrl, other.supportAvatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int textHash;
        // Folds the fields in declaration order with multiplier 31, using 0 for a null text,
        // status or avatar URL. For example, with all three null and isReceived true, the result
        // is ((idHash * 961 + 1231) * 31 + attachmentsHash) * 961.
        int result = this.messageId.hashCode() * 31;
        String text = this.text;
        int avatarHash = 0;
        if (text == null) {
            textHash = 0;
        } else {
            textHash = text.hashCode();
        }
        int withText = (result + textHash) * 31;
        int receivedHash = 1231;
        if (!this.isReceived) {
            receivedHash = 1237;
        }
        int withAttachments = (this.attachments.hashCode() + ((withText + receivedHash) * 31)) * 31;
        MessageStatus status = this.status;
        if (status == null) {
            withAttachments += 0;
        } else {
            withAttachments += status.hashCode();
        }
        int withStatus = withAttachments * 31;
        String supportAvatarUrl = this.supportAvatarUrl;
        if (supportAvatarUrl != null) {
            avatarHash = supportAvatarUrl.hashCode();
        }
        return withStatus + avatarHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageImageWithTextContentItem(messageId=").append(this.messageId).append(", text=").append(this.text).append(", isReceived=");
        sb.append(this.isReceived);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", supportAvatarUrl=");
        sb.append(this.supportAvatarUrl);
        sb.append(")");
        return sb.toString();
    }
}
