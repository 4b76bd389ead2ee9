/*
 * Firebase ObjectEncoder that writes a LogRequestEvents value as a single logRequest field holding
 * its logRequests member, through a shared stateless INSTANCE. The value must be a
 * LogRequestEventsImpl, or the cast throws ClassCastException.
 */
package data.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequestEventsImpl logRequestEvents = (LogRequestEventsImpl) ((LogRequestEvents) value);
        ((ObjectEncoderContext) context).add(LOG_REQUEST_DESCRIPTOR, logRequestEvents.logRequests);
    }
}
