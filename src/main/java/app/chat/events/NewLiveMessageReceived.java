/*
 * Result event that wraps one non-null ChatMessage. A second constructor takes a chat item and
 * narrows it to ChatMessage before delegating, and equality and hashing use the message alone.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;
import chat.ChatMessage;

public final class NewLiveMessageReceived extends LiveChatResult {
  public final ChatMessage message;

  public NewLiveMessageReceived(ChatMessage message) {
    Intrinsics.checkNotNullParameter(message, "message");

    this.message = message;
  }

  /** The chat state mapping's entries are chat items; a live message is a chat message. */
  public NewLiveMessageReceived(chatitem.ChatItem message) {
    // The cast throws ClassCastException when the item is not a ChatMessage. A null item passes
    // the cast but is then rejected by the delegated constructor's null check.
    this((ChatMessage) message);
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NewLiveMessageReceived)) {
      return false;
    }
    NewLiveMessageReceived other = (NewLiveMessageReceived) o;
    if (!Intrinsics.areEqual(message, other.message)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return message.hashCode();
  }

  @Override public final String toString() {
    return "NewLiveMessageReceived(message=" + message + ")";
  }
}
