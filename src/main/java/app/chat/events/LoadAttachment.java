/*
 * Action that wraps a required AttachmentItem. The constructor rejects null, so equals, hashCode
 * and toString can use item directly.
 */
package app.chat.events;

import attachment.AttachmentItem;
import kotlin.jvm.internal.Intrinsics;

public final class LoadAttachment extends LiveChatAction {
  public final AttachmentItem item;

  public LoadAttachment(AttachmentItem item) {
    // Throws an exception naming the "item" parameter when null is passed, which keeps hashCode
    // below from dereferencing null.
    Intrinsics.checkNotNullParameter(item, "item");

    this.item = item;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadAttachment)) {
      return false;
    }
    LoadAttachment other = (LoadAttachment) o;
    if (!Intrinsics.areEqual(item, other.item)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return item.hashCode();
  }

  @Override public final String toString() {
    return "LoadAttachment(item=" + item + ")";
  }
}
