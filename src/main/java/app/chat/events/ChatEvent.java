package app.chat.events;

/**
 * Base of the live-chat view model's events: actions from the screen (LiveChatAction) and results
 * of the domain handler (LiveChatResult).
 */
public abstract class ChatEvent {
}
