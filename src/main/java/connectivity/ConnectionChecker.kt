package connectivity

import android.content.Context
import network.ConnectivityChecker
import network.ConnectivityCheckerFactory

/** Tells whether the device is online, through the checker that ConnectivityCheckerFactory picks. */
class ConnectionChecker(context: Context) {

    private val checker = ConnectivityCheckerFactory.INSTANCE.invoke(context) as ConnectivityChecker

    fun isConnected(): Boolean = checker.isOnline()
}
