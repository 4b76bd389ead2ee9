/*
 * ChatEvent with no data, exposed through a static INSTANCE that callers can reuse.
 */
package app.chat.events;

public final class Idle extends ChatEvent {
    public static final Idle INSTANCE = new Idle();
}
