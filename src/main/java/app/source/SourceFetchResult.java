/*
 * Immutable value that pairs a fetched source with its MIME type and the kind of data source it
 * came from; equality and hashing use all three fields.
 */
package app.source;

import app.image.DataSource;
import app.image.FetchSource;

import internal.Intrinsics;

public final class SourceFetchResult implements FetchResult {

    public final FetchSource source;

    public final String mimeType;

    public final DataSource dataSource;

    public SourceFetchResult(FetchSource fetchSource, String str, DataSource dataSource) {
        this.source = fetchSource;
        this.mimeType = str;
        this.dataSource = dataSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceFetchResult)) {
            return false;
        }
        SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
        // dataSource is compared by identity, while source and mimeType are compared through
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.source, sourceFetchResult.source) && Intrinsics.areEqual(this.mimeType, sourceFetchResult.mimeType) && this.dataSource == sourceFetchResult.dataSource;
    }

    @Override
    public int hashCode() {
        int sourceHash = this.source.hashCode() * 31;
        String str = this.mimeType;
        // A null mimeType adds 0, but source and dataSource are hashed directly, so a null in
        // either throws here. Each step multiplies by 31: field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return ((sourceHash + (str == null ? 0 : str.hashCode())) * 31) + this.dataSource.hashCode();
    }

    @Override
    public String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ')';
    }
}
