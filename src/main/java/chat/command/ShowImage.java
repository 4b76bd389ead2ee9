/*
 * UI command, not a chat command, that asks for the image at a given Uri to be shown; equality and
 * hashing follow the Uri.
 */
package chat.command;

import android.net.Uri;

public final class ShowImage extends UiCommand {

    public final Uri uri;

    public ShowImage(Uri uri) {
        this.uri = uri;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowImage)) {
            return false;
        } else {
            ShowImage that = (ShowImage)other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.uri, that.uri);
        }
    }

    public final int hashCode() {
        return this.uri.hashCode();
    }

    public final String toString() {
        Uri uri = this.uri;
        StringBuilder builder = new StringBuilder("ShowImage(uri=");
        // Uri's own toString supplies the text inside the brackets.
        builder.append(uri);
        builder.append(")");
        return builder.toString();
    }
}
