package app.chat.events

/** The first event of a chat event flow (FlowEmitter case 1). */
object DefaultEvent : ChatEvent()
