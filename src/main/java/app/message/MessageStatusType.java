package app.message;

/**
 * Delivery state of a sent message; the status line shows one icon for each.
 */
public enum MessageStatusType {
    SUCCESS,
    IN_PROGRESS,
    ERROR,
    NONE
}
