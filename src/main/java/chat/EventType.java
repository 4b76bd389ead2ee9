package chat;

/**
 * Kind of a chat history entry, one per wire event type of the live-chat server.
 */
public enum EventType {
    TEXT,
    IMAGE,
    CSAT,
    FEEDBACK,
    TYPING,
    AGENT_ASSIGNED,
    RECEIVED,
    ATTACHMENT,
    AGENT_ASSIGNED_MESSAGE,
    ENDED_CHAT_MESSAGE,
    RATED_MESSAGE,
    FEEDBACK_MESSAGE,
    TICKET_CLOSED
}
