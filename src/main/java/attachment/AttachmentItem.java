package attachment;

/**
 * An image attached to a chat message, as the message list shows it; a tap on it loads the image.
 */
public abstract class AttachmentItem {
    // A message's only image takes the primary layout.
    public boolean usesPrimaryLayout() {
        return this instanceof RemoteImageAttachment ? ((RemoteImageAttachment) this).single : ((LocalImageAttachment) this).single;
    }
}
