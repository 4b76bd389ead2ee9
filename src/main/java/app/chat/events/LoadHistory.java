/*
 * LiveChatAction with no data, exposed as a shared static instance that callers can reuse.
 */
package app.chat.events;

public final class LoadHistory extends LiveChatAction {
   public static final LoadHistory LoadHistory = new LoadHistory();
}
