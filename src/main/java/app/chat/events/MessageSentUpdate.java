/*
 * Result event that wraps a non-null SendMessageResult. It hands equals and hashCode to that
 * result, so two updates are equal exactly when their results are equal.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;
import app.chat.send.SendMessageResult;

public final class MessageSentUpdate extends LiveChatResult {
  public final SendMessageResult result;

  public MessageSentUpdate(SendMessageResult result) {
    // Null is rejected here so hashCode can call result.hashCode() without a null check.
    Intrinsics.checkNotNullParameter(result, "result");

    this.result = result;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MessageSentUpdate)) {
      return false;
    }
    MessageSentUpdate other = (MessageSentUpdate) o;
    if (!Intrinsics.areEqual(result, other.result)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return result.hashCode();
  }

  @Override public final String toString() {
    return "MessageSentUpdate(result=" + result + ")";
  }
}
