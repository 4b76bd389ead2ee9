/*
 * Action that names a message by its non-null id. As in MessageSentSuccessLiveResult, equality and
 * hashing depend only on messageId.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;

public final class ResendMessage extends LiveChatAction {
  public final String messageId;

  public ResendMessage(String messageId) {
    // Throws when messageId is null, which guarantees that hashCode and equals never dereference a
    // null id.
    Intrinsics.checkNotNullParameter(messageId, "messageId");

    this.messageId = messageId;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ResendMessage)) {
      return false;
    }
    ResendMessage other = (ResendMessage) o;
    if (!Intrinsics.areEqual(messageId, other.messageId)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return messageId.hashCode();
  }

  @Override public final String toString() {
    return "ResendMessage(messageId=" + messageId + ")";
  }
}
