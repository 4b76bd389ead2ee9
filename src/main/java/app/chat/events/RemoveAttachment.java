/*
 * Action that identifies an attachment by its non-null Uri. equals, hashCode and toString all come
 * from that Uri.
 */
package app.chat.events;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAttachment extends LiveChatAction {
  public final Uri uri;

  public RemoveAttachment(Uri uri) {
    // Rejecting null here lets hashCode call uri.hashCode() unguarded, unlike
    // AttachmentImageLoaded, where the uri may be null.
    Intrinsics.checkNotNullParameter(uri, "uri");

    this.uri = uri;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RemoveAttachment)) {
      return false;
    }
    RemoveAttachment other = (RemoveAttachment) o;
    if (!Intrinsics.areEqual(uri, other.uri)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    return uri.hashCode();
  }

  @Override public final String toString() {
    return "RemoveAttachment(uri=" + uri + ")";
  }
}
