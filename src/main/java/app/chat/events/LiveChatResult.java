/*
 * Abstract ChatEvent subtype that groups the events extending it, such as MessageHistoryLoaded.
 */
package app.chat.events;

public abstract class LiveChatResult extends ChatEvent {
}
