package attachment;

/**
 * An image of a message that is on the chat server; single when it is the message's only one.
 */
public final class RemoteImageAttachment extends AttachmentItem {
    public final String url;
    public final boolean single;

    public RemoteImageAttachment(String url, boolean single) {
        this.url = url;
        this.single = single;
    }
}
