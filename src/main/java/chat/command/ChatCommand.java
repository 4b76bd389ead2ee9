package chat.command;

/**
 * Effect for the live-chat domain handler. The four commands without data are the instances of
 * ChatEmptyCommand.
 */
public abstract class ChatCommand {
    public static final ChatCommand OBSERVE_STATE = ChatEmptyCommand.first;
    public static final ChatCommand SUBSCRIBE = ChatEmptyCommand.second;
    public static final ChatCommand START = ChatEmptyCommand.third;
    public static final ChatCommand RESTART = ChatEmptyCommand.fourth;
}
