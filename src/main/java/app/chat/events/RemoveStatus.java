/*
 * Action that carries a non-null AttachmentType. It is equal to another RemoveStatus only when
 * both hold the identical type object.
 */
package app.chat.events;

import kotlin.jvm.internal.Intrinsics;
import livechat2.AttachmentType;

public final class RemoveStatus extends LiveChatAction {
  public final AttachmentType type;

  public RemoveStatus(AttachmentType type) {
    Intrinsics.checkNotNullParameter(type, "type");

    this.type = type;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RemoveStatus)) {
      return false;
    }
    RemoveStatus other = (RemoveStatus) o;
    // Compares with == rather than areEqual, so reference identity decides equality here.
    return type == other.type;
  }

  @Override public final int hashCode() {
    return type.hashCode();
  }

  @Override public final String toString() {
    return "RemoveStatus(type=" + type + ")";
  }
}
