package attachment;

/**
 * An image attached to a chat message, as the message list shows it; a tap on it loads the image.
 */
public abstract class AttachmentItem {
}
