package app.message;

/**
 * Common parent of the browser screen's outputs: UiAction, DataAction, ViewAction and BetPlaced.
 */
public abstract class MessageRequest {
}
