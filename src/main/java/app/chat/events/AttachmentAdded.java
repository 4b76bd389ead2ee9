/*
 * Event that carries an AttachmentInfo as a LiveChatAction. Two instances are equal when their
 * info values are equal, and hashCode and toString use that same single field.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;
import livechat2.AttachmentInfo;

public final class AttachmentAdded extends LiveChatAction {
  public final AttachmentInfo info;

  public AttachmentAdded(AttachmentInfo info) {
    this.info = info;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AttachmentAdded)) {
      return false;
    }
    AttachmentAdded other = (AttachmentAdded) o;
    // areEqual treats two nulls as equal, so comparing a null info does not throw.
    if (!Intrinsics.areEqual(info, other.info)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return info.hashCode();
  }

  @Override public final String toString() {
    return "AttachmentAdded(info=" + info + ")";
  }
}
