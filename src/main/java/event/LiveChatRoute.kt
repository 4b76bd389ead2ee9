package event

import app.message.MessageRequest

/** A link to the live chat: the chat opens instead of a page (RouteResolver). */
object LiveChatRoute : MessageRequest()
