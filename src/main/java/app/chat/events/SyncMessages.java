/*
 * LiveChatAction with no data, exposed as a shared static instance that callers can reuse.
 */
package app.chat.events;

public final class SyncMessages extends LiveChatAction {
   public static final SyncMessages SyncMessages = new SyncMessages();
}
