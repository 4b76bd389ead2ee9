package frames

/** A request sent over the socket session. */
data class RequestFrame(val request: Any)
