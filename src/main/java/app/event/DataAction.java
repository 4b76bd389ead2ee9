/*
 * An abstract marker type: a message request that is also an Effect, with no members.
 */
package app.event;

import app.core.Effect;

import app.message.MessageRequest;

public abstract class DataAction extends MessageRequest implements Effect {
}
