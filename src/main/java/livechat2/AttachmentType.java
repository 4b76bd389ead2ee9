package livechat2;

/**
 * Attachment errors shown above the input until dismissed; the order is the one the screen maps
 * to its texts (0 single file, 1 all files together over the size limit).
 */
public enum AttachmentType {
    SINGLE_ATTACHMENT_TOO_LARGE,
    MULTIPLE_ATTACHMENTS_TOO_LARGE
}
