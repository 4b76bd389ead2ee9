/*
 * An abstract message request with no members. Unlike UiAction and DataAction, it does not
 * implement Effect.
 */
package app.event;

import app.message.MessageRequest;

public abstract class ViewAction extends MessageRequest {
}
