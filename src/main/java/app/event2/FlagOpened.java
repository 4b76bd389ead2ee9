package app.event2;

/**
 * The page's openFlag(): the user opened the country flag (the country picker).
 */
public final class FlagOpened extends UserAction {
    public static final FlagOpened INSTANCE = new FlagOpened();

    private FlagOpened() {
    }

    @Override
    public final String toString() {
        return "FlagOpened";
    }
}
