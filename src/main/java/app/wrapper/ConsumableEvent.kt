package app.wrapper

/** A value to be handed out once: [consumed] is set when it is. */
class ConsumableEvent(val value: Any?) {
    var consumed: Boolean = false
}
