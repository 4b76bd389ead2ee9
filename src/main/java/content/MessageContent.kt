package content

import android.util.Log

/** Debug logging of the chat socket, tagged by the caller's class. */
object MessageContent {
    @JvmStatic
    fun logDebug(owner: Any, message: String) {
        Log.d(owner.javaClass.simpleName, message)
    }
}
