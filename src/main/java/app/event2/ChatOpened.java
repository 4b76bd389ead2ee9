package app.event2;

/**
 * The page's openChat(): the user asked for the live chat.
 */
public final class ChatOpened extends UserAction {
    public static final ChatOpened INSTANCE = new ChatOpened();

    private ChatOpened() {
    }

    @Override
    public final String toString() {
        return "ChatOpened";
    }
}
