package chat.command;

/**
 * Refreshes the chat from the server (the page was reloaded): the domain handler fetches the
 * ticket's agent again.
 */
public final class ChatRefreshCommand extends ChatCommand {
    public static final ChatRefreshCommand INSTANCE = new ChatRefreshCommand();

    private ChatRefreshCommand() {
    }
}
