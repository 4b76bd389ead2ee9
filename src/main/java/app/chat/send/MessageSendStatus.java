package app.chat.send;

/**
 * Status of an outgoing message: PendingStatus, SuccessStatus or FailureStatus.
 */
public abstract class MessageSendStatus {
}
