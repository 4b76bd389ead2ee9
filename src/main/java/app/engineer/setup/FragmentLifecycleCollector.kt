package app.engineer.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import app.browser.BrowserFragment
import kotlinx.coroutines.CoroutineScope

class FragmentLifecycleCollector(
    private val owner: Any,
    private val dependency: Any,
    private val mode: Boolean,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        name: CoroutineScope,
    ) {
        // Index 0 only checks that the host holds its source and throws if it is null; every other
        // index applies the browser state.
        when (caseIndex) {
            // The host must already hold its source.
            0 -> (owner as SetupHost).source!!
            else -> {
                val fragment = dependency as BrowserFragment
                (owner as LifecycleOwner).withStarted {
                    val text = fragment.currentText

                    // The inverse of mode is passed, and a missing text stays null instead of
                    // being converted.
                    BrowserFragment.applyState(fragment, !mode, if (text != null) V0.f_2.y(text) else null)
                    BrowserFragment.refreshState(fragment)
                }
            }
        }
    }
}
