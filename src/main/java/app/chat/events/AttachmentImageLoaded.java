/*
 * Result event that holds the Uri of a loaded attachment image, and that Uri may be null.
 * Equality, hashing and the string form all depend on that one Uri.
 */
package app.chat.events;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentImageLoaded extends LiveChatResult {
  public final Uri uri;

  public AttachmentImageLoaded(Uri uri) {
    this.uri = uri;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AttachmentImageLoaded)) {
      return false;
    }
    AttachmentImageLoaded other = (AttachmentImageLoaded) o;
    if (!Intrinsics.areEqual(uri, other.uri)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // A null uri hashes to 0, which matches areEqual treating two nulls as equal.
    return uri == null ? 0 : uri.hashCode();
  }

  @Override public final String toString() {
    return "AttachmentImageLoaded(uri=" + uri + ")";
  }
}
