package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.deeplink.UrlDeepLink

/**
 * Asks before the browser follows a link (AskToLaunchExternalLink): the "deepLink" argument's url
 * goes back to the browser as the "key_url_clicked" result, as the chat dialog's links do.
 */
class ErrorDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val url = (requireArguments().getSerializable("deepLink") as UrlDeepLink).url
        return AlertDialog.Builder(requireContext())
            .setMessage(url)
            .setPositiveButton(android.R.string.ok) { _, _ -> setFragmentResult("key_url_clicked", bundleOf("data_key_url" to url)) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
