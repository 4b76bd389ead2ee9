package app.stomp

import androidx.fragment.app.Fragment
import app.engineer.setup.EngineerSetupFragment
import app.engineer.setup.EngineerSetupFunctionAdapter
import app.engineer.setup.EngineerSetupViewModel
import app.engineer.setup.adapter.EngineerSetupAdapter
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * A value built on demand for [target]; [kind] picks it. 3: the engineer setup list's adapter, whose
 * switches go to the view model (EngineerSetupFragment's lazy adapter, read once the view model is
 * set). 9: Play's update manager for the init screen (InitFragment's lazy appUpdateManager).
 */
class FetchLambda(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> EngineerSetupAdapter(
            EngineerSetupFunctionAdapter(
                2, (target as EngineerSetupFragment).viewModel, EngineerSetupViewModel::class.java,
                "onItemChecked", "onItemChecked(IZ)V", 0, 0, 0,
            )
        )
        9 -> AppUpdateManagerFactory.create((target as Fragment).requireContext())
        else -> throw NotImplementedError("FetchLambda kind $kind")
    }
}
