/*
 * LiveChatAction with no data, exposed as a shared static instance that callers can reuse.
 */
package app.chat.events;

public final class Reconnect extends LiveChatAction {
   public static final Reconnect Reconnect = new Reconnect();
}
