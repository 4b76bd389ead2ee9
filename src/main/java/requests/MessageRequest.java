package requests;

/**
 * What the user asked to send (text, attachments, CSAT score, feedback); kept with a failed
 * message so it can be resent.
 */
public abstract class MessageRequest {
}
