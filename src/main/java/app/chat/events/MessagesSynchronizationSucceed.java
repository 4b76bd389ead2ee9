/*
 * Result event that carries a non-null list of messages. Equality uses the list's own equals, so
 * two events match when their lists hold equal elements in the same order.
 */
package app.chat.events;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesSynchronizationSucceed extends LiveChatResult {
  public final List messages;

  public MessagesSynchronizationSucceed(List messages) {
    Intrinsics.checkNotNullParameter(messages, "messages");

    this.messages = messages;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MessagesSynchronizationSucceed)) {
      return false;
    }
    MessagesSynchronizationSucceed other = (MessagesSynchronizationSucceed) o;
    if (!Intrinsics.areEqual(messages, other.messages)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // Follows the List hashCode contract, so an empty list yields 1 and equal lists give equal
    // hashes.
    return messages.hashCode();
  }

  @Override public final String toString() {
    return "MessagesSynchronizationSucceed(messages=" + messages + ")";
  }
}
