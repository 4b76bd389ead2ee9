/*
 * Builds, once at class initialization, a one-element array holding a delegated property reference
 * owned by SessionSerializers.
 */
package app.session;

import reflection.PropertyHandle;

import runtime.DelegatedPropertyRef;
import runtime.Reflection;

public final class SessionSerializers {
    public static final PropertyHandle[] serializers;

    static {
        DelegatedPropertyRef reference = new DelegatedPropertyRef(SessionSerializers.class);
        // null check on the reflection factory
        Reflection.factory.getClass();
        serializers = new PropertyHandle[]{reference};
    }
}
