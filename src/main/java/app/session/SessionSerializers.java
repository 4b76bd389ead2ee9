package app.session;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SessionSerializers {
    /**
     * Holds one delegated-property reference for this class, at index 0, created once at class
     * load.
     */
    public static final KProperty[] serializers;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(SessionSerializers.class);
        // null check on the reflection factory
        Reflection.factory.getClass();
        serializers = new KProperty[]{reference};
    }
}
