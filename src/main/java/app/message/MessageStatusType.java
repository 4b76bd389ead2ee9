package app.message;

/**
 * Delivery state of a sent message; the status line shows one icon for each.
 */
public enum MessageStatusType {
    SUCCESS,
    IN_PROGRESS,
    NONE,
    ERROR;

    // The chat state mapping names the states by the message's send status: sending shows the
    // progress icon, a failed send the error icon, a sent message the success icon, and a message
    // the agent has read (history included) the plain one.
    public static final MessageStatusType Sending = IN_PROGRESS;
    public static final MessageStatusType Sent = SUCCESS;
    public static final MessageStatusType Read = NONE;
    public static final MessageStatusType SendingError = ERROR;
}
