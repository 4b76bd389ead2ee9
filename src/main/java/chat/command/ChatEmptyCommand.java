/*
 * Four shared ChatEmptyCommand constants with no fields, so callers pick a command purely by which
 * constant they pass.
 */
package chat.command;

public final class ChatEmptyCommand extends ChatCommand {

    public static final ChatEmptyCommand first = new ChatEmptyCommand();

    public static final ChatEmptyCommand second = new ChatEmptyCommand();

    public static final ChatEmptyCommand third = new ChatEmptyCommand();

    public static final ChatEmptyCommand fourth = new ChatEmptyCommand();
}
