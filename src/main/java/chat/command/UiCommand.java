package chat.command;

/**
 * One-off command for the live-chat screen (ShowImage, ShowToast).
 */
public abstract class UiCommand {
}
