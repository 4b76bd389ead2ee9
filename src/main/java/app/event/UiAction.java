/*
 * An abstract message request that is also an Effect, with no members of its own.
 */
package app.event;

import app.core.Effect;

import app.message.MessageRequest;

public abstract class UiAction extends MessageRequest implements Effect {
}
