package com.ixravia.bet.exceptions

/**
 * IllegalArgumentException subtype whose message is always the fixed text "Missing params".
 */
class MissingParamsException : IllegalArgumentException("Missing params")
