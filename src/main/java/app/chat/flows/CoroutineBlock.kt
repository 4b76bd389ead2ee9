package app.chat.flows

import app.update.ui.UpdateViewModel
import com.ixravia.bet.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks of the update screen; [kind] picks the body: 24 loads the update info into the
 * view model [first], 25 downloads the APK at URL [first] for the view model [second] and asks
 * for its install.
 */
class CoroutineBlock(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: Any?, continuation: Continuation<*>?, kind: Int) : this(owner, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            24 -> {
                val viewModel = first as UpdateViewModel
                viewModel.updateInfo = viewModel.getUpdateInfoUseCase.execute()
            }
            else -> {
                val url = first as String
                val viewModel = second as UpdateViewModel
                val context = viewModel.application
                // The same file the click checks for a downloaded APK of this version.
                val file = File(context.getExternalFilesDir(null), "update")
                try {
                    viewModel.downloadUpdateAPKUseCase.download(url, file).collect { fraction ->
                        viewModel.progress.value = fraction
                    }
                    viewModel.installEvent.value = file
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.toastEvent.value = context.getString(R.string.update_dlg_failed)
                }
                // The button comes back, so a cancelled install or a failure can be retried.
                viewModel.loadingVisible.value = false
                viewModel.visible.value = true
            }
        }
    }
}
