package chat;

/**
 * A row of the chat list; key() tells rows apart for the list differ.
 */
public interface ContentItem {
    Object key();
}
