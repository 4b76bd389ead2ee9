/*
 * LiveChatAction with no data, exposed as a shared static instance that callers can reuse instead
 * of allocating.
 */
package app.chat.events;

public final class ClearAttachments extends LiveChatAction {
   public static final ClearAttachments ClearAttachments = new ClearAttachments();
}
