package app.error

/** Base of the app's own errors (a result failing with one is reported, not rethrown). */
open class AppException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
