/*
 * Response body backed by an okio BufferedSource. Closing it closes that source, which makes it
 * usable in try-with-resources. Equality and hashing follow the wrapped source.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;

import java.io.IOException;

public final class SourceResponseBody implements AutoCloseable {
    public final BufferedSource source;

    public SourceResponseBody(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override // java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    public final boolean equals(Object obj) {
        // There is no identity shortcut, but areEqual still treats two bodies that share one
        // source as equal.
        return (obj instanceof SourceResponseBody) && Intrinsics.areEqual(this.source, ((SourceResponseBody) obj).source);
    }

    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "SourceResponseBody(source=" + this.source + ')';
    }
}
