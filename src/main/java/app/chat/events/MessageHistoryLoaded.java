/*
 * Result event for one loaded page of message history. It holds the page number, a fully-loaded
 * flag and a non-null list of messages, and equals compares those three fields in that order.
 */
package app.chat.events;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessageHistoryLoaded extends LiveChatResult {
  public final int loadedPage;
  public final boolean isFullyLoaded;
  public final List messages;

  public MessageHistoryLoaded(int loadedPage, boolean isFullyLoaded, List messages) {
    Intrinsics.checkNotNullParameter(messages, "messages");

    this.loadedPage = loadedPage;
    this.isFullyLoaded = isFullyLoaded;
    this.messages = messages;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MessageHistoryLoaded)) {
      return false;
    }
    MessageHistoryLoaded other = (MessageHistoryLoaded) o;
    if (loadedPage != other.loadedPage) {
      return false;
    }
    if (isFullyLoaded != other.isFullyLoaded) {
      return false;
    }
    if (!Intrinsics.areEqual(messages, other.messages)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // Combines the fields as (loadedPage * 31 + booleanHash) * 31 + messages hash, where 1231 and
    // 1237 are the values Boolean.hashCode uses. For page 2, true and an empty list: (62 + 1231) *
    // 31 = 40083, and adding the empty list's hash of 1 gives 40084.
    int i = (loadedPage * 31 + (isFullyLoaded ? 1231 : 1237)) * 31;
    return messages.hashCode() + i;
  }

  @Override public final String toString() {
    return "MessageHistoryLoaded(loadedPage=" + loadedPage + ", isFullyLoaded=" + isFullyLoaded + ", messages=" + messages + ")";
  }
}
