/*
 * Abstract ChatEvent subtype that groups the events extending it, such as SendMessage.
 */
package app.chat.events;

public abstract class LiveChatAction extends ChatEvent {
}
