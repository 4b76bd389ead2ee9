package chat;

/**
 * Side of a message: RECEIVED from the agent (OUTBOUND on the wire), SENT by the user (INBOUND).
 */
public enum MessageType {
    RECEIVED,
    SENT
}
