/*
 * Singleton startup result whose equals accepts any instance of this type, paired with a fixed
 * hash constant.
 */
package app.startup.state;

/**
 * Обновление в магазине не требуется
 */
public final class PlayStoreUpdateNotRequired extends Result {
    /**
     * Shared instance, so callers need not create their own.
     */
    public static final PlayStoreUpdateNotRequired INSTANCE = new PlayStoreUpdateNotRequired();

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlayStoreUpdateNotRequired))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -914507143;
    }

    @Override
    public String toString() {
        return "PlayStoreUpdateNotRequired";
    }
}
