package app.error

/** A check that failed for lack of a connection. */
class NetworkException(cause: Throwable? = null) : Exception(cause)
