/*
 * Action that pairs a required csatId with optional text. equals compares both fields, and
 * hashCode handles a null text.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;

public final class SendChatFeedback extends LiveChatAction {
  public final String csatId;
  public final String text;

  public SendChatFeedback(String csatId, String text) {
    // Only csatId is checked here, so text may be null, and equals and hashCode allow for that.
    Intrinsics.checkNotNullParameter(csatId, "csatId");

    this.csatId = csatId;
    this.text = text;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SendChatFeedback)) {
      return false;
    }
    SendChatFeedback other = (SendChatFeedback) o;
    if (!Intrinsics.areEqual(csatId, other.csatId)) {
      return false;
    }
    if (!Intrinsics.areEqual(text, other.text)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    int i = csatId.hashCode() * 31;
    String text = this.text;
    // A null text adds 0, so csatId "a" with null text hashes to 97 * 31 = 3007.
    return i + (text == null ? 0 : text.hashCode());
  }

  @Override public final String toString() {
    return "SendChatFeedback(csatId=" + csatId + ", text=" + text + ")";
  }
}
