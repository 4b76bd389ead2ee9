/*
 * Action that holds a required csatId, a required scoreIcon and an int scoreValue. All three take
 * part in equals, hashCode and toString.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;

public final class SendChatRateMessage extends LiveChatAction {
  public final String csatId;
  public final String scoreIcon;
  public final int scoreValue;

  /**
   * The parameter order is csatId, scoreValue, scoreIcon, which differs from the field order, so
   * callers passing arguments by position must put the int second.
   */
  public SendChatRateMessage(String csatId, int scoreValue, String scoreIcon) {
    Intrinsics.checkNotNullParameter(csatId, "csatId");
    Intrinsics.checkNotNullParameter(scoreIcon, "scoreIcon");

    this.csatId = csatId;
    this.scoreIcon = scoreIcon;
    this.scoreValue = scoreValue;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SendChatRateMessage)) {
      return false;
    }
    SendChatRateMessage other = (SendChatRateMessage) o;
    if (!Intrinsics.areEqual(csatId, other.csatId)) {
      return false;
    }
    if (!Intrinsics.areEqual(scoreIcon, other.scoreIcon)) {
      return false;
    }
    // The two strings are compared before the int, and all three must match.
    return scoreValue == other.scoreValue;
  }

  @Override public final int hashCode() {
    int i = csatId.hashCode() * 31;
    // Hashes in csatId, scoreIcon, scoreValue order: csatId "a" (97), scoreIcon "b" (98) and value
    // 5 give (97 * 31 + 98) * 31 + 5 = 96260.
    return (i + scoreIcon.hashCode()) * 31 + scoreValue;
  }

  @Override public final String toString() {
    return new StringBuilder("SendChatRateMessage(csatId=").append(csatId).append(", scoreIcon=").append(scoreIcon).append(", scoreValue=").append(scoreValue).append(")").toString();
  }
}
