package model

/** Whether the session may open the live chat from a link (RouteResolver). */
class SessionInfo(@JvmField val isRTP: Boolean)
