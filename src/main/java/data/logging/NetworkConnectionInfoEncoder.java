/*
 * Firebase ObjectEncoder that writes a network connection description as two fields, networkType
 * then mobileSubtype, copied from the implementation object. The shared INSTANCE and static
 * descriptors hold no per-call state.
 */
package data.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkConnectionInfoEncoder implements ObjectEncoder {
    public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_DESCRIPTOR = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_DESCRIPTOR = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only NetworkConnectionInfoImpl is handled; any other NetworkConnectionInfo fails this
        // cast with ClassCastException.
        NetworkConnectionInfoImpl networkConnectionInfoImpl = (NetworkConnectionInfoImpl) ((NetworkConnectionInfo) value);
        ((ObjectEncoderContext) context).add(NETWORK_TYPE_DESCRIPTOR, networkConnectionInfoImpl.networkType);
        ((ObjectEncoderContext) context).add(MOBILE_SUBTYPE_DESCRIPTOR, networkConnectionInfoImpl.mobileSubtype);
    }
}
