/*
 * Builds a main-thread coroutine dispatcher over an asynchronous Handler where the platform offers
 * one; it is created once, when the object initializes.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    /**
     * Any exception during creation, including from reflection, leaves main null instead of
     * failing initialization.
     */
    val main: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Asynchronous handler on the given looper, or a plain one where no asynchronous constructor exists.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // API 28 and later expose Handler.createAsync, which is called here reflectively.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Older releases are searched for a (Looper, Callback, boolean) constructor, which is
        // invoked with true.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (ignored: NoSuchMethodException) {
            // Without that constructor, a plain Handler on the looper is returned.
            return Handler(looper)
        }
        return constructor.newInstance(
            looper,
            null as Handler.Callback?,
            java.lang.Boolean.TRUE
        )
    }
}
