/*
 * Value type describing one logging request: wall-clock and uptime timestamps, client info, an
 * optional numeric log source and an optional named one, and the list of events. The
 * quality-of-service tier is not stored; equals, hashCode and toString all use QosTier.DEFAULT, so
 * the tier never tells two requests apart.
 */
package data.logging;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {

    public final ArrayList logEvents;

    public final long requestTimeMs;

    public final long requestUptimeMs;

    public final ClientInfo clientInfo;

    public final Integer logSource;

    public final String logSourceName;

    /**
     * clientInfo and logEvents are dereferenced by equals and hashCode, so null for either makes
     * those methods throw NullPointerException; logSource and logSourceName may be null.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogRequestBase)) {
            return false;
        }
        LogRequestBase logRequestBase = (LogRequestBase) o;
        QosTier qosTier = QosTier.DEFAULT;
        ArrayList logEvents = this.logEvents;
        String logSourceName = this.logSourceName;
        Integer logSource = this.logSource;
        ClientInfo clientInfo = this.clientInfo;
        LogRequest other = (LogRequest) logRequestBase;
        // Both timestamps are compared by value, clientInfo and logEvents with equals, and the two
        // source fields null-safely. ArrayList.equals compares elements pairwise in order, so the
        // same events in a different order are unequal.
        if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs && clientInfo.equals(other.clientInfo) && (logSource != null ? logSource.equals(other.logSource) : other.logSource == null) && (logSourceName != null ? logSourceName.equals(other.logSourceName) : other.logSourceName == null) && logEvents.equals(other.logEvents) && qosTier.equals(qosTier)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        // Each long is folded to an int by XORing its upper and lower 32 bits, as Long.hashCode
        // does; for example, 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0. The folded values then
        // enter the same multiply-XOR chain with 1000003 as the other fields.
        int timeHash = (((int) (requestTimeMs ^ (requestTimeMs >>> 32))) ^ 1000003) * 1000003;
        long requestUptimeMs = this.requestUptimeMs;
        int hashCode = (this.clientInfo.hashCode() ^ ((timeHash ^ ((int) (requestUptimeMs ^ (requestUptimeMs >>> 32)))) * 1000003)) * 1000003;
        int sourceNameHash = 0;
        Integer logSource = this.logSource;
        int hashCode2 = (hashCode ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
        String logSourceName = this.logSourceName;
        int eventsHash = this.logEvents.hashCode();
        if (logSourceName != null) {
            sourceNameHash = logSourceName.hashCode();
        }
        // The tier hash is XORed in last, without a trailing multiply.
        return QosTier.DEFAULT.hashCode() ^ ((((hashCode2 ^ sourceNameHash) * 1000003) ^ eventsHash) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogRequest{requestTimeMs=");
        builder.append(this.requestTimeMs);
        builder.append(", requestUptimeMs=");
        builder.append(this.requestUptimeMs);
        builder.append(", clientInfo=");
        builder.append(this.clientInfo);
        builder.append(", logSource=");
        builder.append(this.logSource);
        builder.append(", logSourceName=");
        builder.append(this.logSourceName);
        builder.append(", logEvents=");
        builder.append(this.logEvents);
        builder.append(", qosTier=");
        builder.append(QosTier.DEFAULT);
        builder.append("}");
        return builder.toString();
    }
}
