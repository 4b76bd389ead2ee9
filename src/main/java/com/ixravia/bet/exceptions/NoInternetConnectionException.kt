package com.ixravia.bet.exceptions

import java.io.IOException

/**
 * IOException subtype whose fixed message is the same text as its class name.
 */
class NoInternetConnectionException : IOException("NoInternetConnectionException")
