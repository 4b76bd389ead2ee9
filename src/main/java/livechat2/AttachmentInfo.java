/*
 * Immutable value for one attachment: its content Uri, its size in bytes and an optional display
 * name. Equality, hashing and the text form all use these three fields.
 */
package livechat2;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class AttachmentInfo {

    public final String name;
    public final long sizeInBytes;

    public final Uri uri;

    /**
     * uri is required and is rejected when null. name may be null. sizeInBytes is stored as given,
     * with no range check.
     */
    public AttachmentInfo(Uri uri, long sizeInBytes, String name) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.sizeInBytes = sizeInBytes;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentInfo)) {
            return false;
        }
        AttachmentInfo attachmentInfo = (AttachmentInfo) obj;
        return Intrinsics.areEqual(this.uri, attachmentInfo.uri) && this.sizeInBytes == attachmentInfo.sizeInBytes && Intrinsics.areEqual(this.name, attachmentInfo.name);
    }

    public final int hashCode() {
        int uriHash = this.uri.hashCode() * 31;
        long size = this.sizeInBytes;
        // Computes (uri hash × 31 + folded size) × 31 + name hash. The fold XORs the size's high
        // and low 32 bits, so a size of 5 folds to 5. A null name adds 0.
        return (this.name == null ? 0 : this.name.hashCode()) + (uriHash + (int) (size ^ (size >>> 32))) * 31;
    }

    public final String toString() {
        Uri uri = this.uri;
        long size = this.sizeInBytes;
        String str = this.name;
        StringBuilder sb = new StringBuilder("AttachmentInfo(uri=");
        sb.append(uri);
        sb.append(", sizeInBytes=");
        sb.append(size);
        sb.append(", name=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
