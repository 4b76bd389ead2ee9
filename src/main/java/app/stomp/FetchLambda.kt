package app.stomp

import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * A value built on demand for [target]; [kind] picks it. 9: Play's update manager for the init
 * screen (InitFragment's lazy appUpdateManager).
 */
class FetchLambda(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        9 -> AppUpdateManagerFactory.create((target as Fragment).requireContext())
        else -> throw NotImplementedError("FetchLambda kind $kind")
    }
}
