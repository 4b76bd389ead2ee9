/*
 * Data-less deep link of type 3, shared through INSTANCE. It writes no extras, every instance of
 * the class equals every other, and hashCode returns a fixed constant so equal objects always hash
 * alike.
 */
package app.deeplink2;

import android.content.Intent;

public final class LiveChatMessageDeepLink extends DeepLink {

    public static final LiveChatMessageDeepLink INSTANCE = new LiveChatMessageDeepLink(3);

    /**
     * The type argument goes straight to the base. INSTANCE passes 3, and equals never looks at
     * it.
     */
    public LiveChatMessageDeepLink(final int type) {
        super(type);
    }

    // Keeps the single instance when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final void putExtras(final Intent intent) {
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LiveChatMessageDeepLink)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 150923122;
    }

    @Override
    public final String toString() {
        return "LiveChatMessage";
    }
}
