package sessionstore

/** Holds the id of the open chat session. */
class SessionStore(var sessionId: String?)

/** Tells the server that the session ends. */
class CloseRequest(val params: MutableMap<String, String>) {
    var id: String? = null
}
