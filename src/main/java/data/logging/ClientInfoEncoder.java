/*
 * Firebase ObjectEncoder that writes a client-info value as two fields: clientType, always
 * ANDROID_FIREBASE whatever the input, and androidClientInfo, taken from the value. The shared
 * INSTANCE and static descriptors hold no per-call state.
 */
package data.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_DESCRIPTOR = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_DESCRIPTOR = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be both a ClientInfoHolder and a ClientInfo, or one of the casts throws
        // ClassCastException.
        ClientInfoHolder clientInfoHolder = ((ClientInfoHolder) value);
        ((ObjectEncoderContext) context).add(CLIENT_TYPE_DESCRIPTOR, ClientType.ANDROID_FIREBASE);
        ((ObjectEncoderContext) context).add(ANDROID_CLIENT_INFO_DESCRIPTOR, ((ClientInfo) clientInfoHolder).androidClientInfo);
    }
}
