package com.ixravia.bet.exceptions

/**
 * Exception subtype with no message or cause, distinguished only by type.
 */
class VersionCheckerLongDeadException : Exception()
