/*
 * Action that carries the non-null text of a message. Two SendMessage events are equal exactly
 * when their strings are equal, and hashCode is the string's own hash.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessage extends LiveChatAction {
  public final String message;

  public SendMessage(String message) {
    // A null message fails here instead of later in hashCode.
    Intrinsics.checkNotNullParameter(message, "message");

    this.message = message;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SendMessage)) {
      return false;
    }
    SendMessage other = (SendMessage) o;
    if (!Intrinsics.areEqual(message, other.message)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return message.hashCode();
  }

  @Override public final String toString() {
    return "SendMessage(message=" + message + ")";
  }
}
