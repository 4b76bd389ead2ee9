/*
 * Result event that carries the non-null id of a message. Equality, hashing and toString all rest
 * on messageId alone, so two results with the same id act as the same key in a set or map.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSentSuccessLiveResult extends LiveChatResult {
  public final String messageId;

  public MessageSentSuccessLiveResult(String messageId) {
    // Rejects a null id up front so hashCode can call messageId.hashCode() unguarded.
    Intrinsics.checkNotNullParameter(messageId, "messageId");

    this.messageId = messageId;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MessageSentSuccessLiveResult)) {
      return false;
    }
    MessageSentSuccessLiveResult other = (MessageSentSuccessLiveResult) o;
    if (!Intrinsics.areEqual(messageId, other.messageId)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return messageId.hashCode();
  }

  @Override public final String toString() {
    return "MessageSentSuccessLiveResult(messageId=" + messageId + ")";
  }
}
