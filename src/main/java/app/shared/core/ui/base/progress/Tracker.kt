package app.shared.core.ui.base.progress

import android.os.SystemClock
import android.view.View

/**
 * The progress shared by every BetProgressBall: one cycle from 0 to 1 a second, counted from
 * when the first ball of a showing registers.
 */
class Tracker {
    private val views = mutableSetOf<View>()
    private var startedAt = 0L

    val progress: Float
        get() = ((SystemClock.uptimeMillis() - startedAt) % PERIOD_MS) / PERIOD_MS.toFloat()

    fun register(view: View) {
        if (views.isEmpty()) startedAt = SystemClock.uptimeMillis()
        views.add(view)
    }

    fun unregister(view: View) {
        views.remove(view)
    }

    private companion object {
        const val PERIOD_MS = 1000L
    }
}
