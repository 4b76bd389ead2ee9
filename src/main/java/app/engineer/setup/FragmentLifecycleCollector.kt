package app.engineer.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import app.SetupItem
import app.browser.BrowserFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FragmentLifecycleCollector(
    private val owner: Any,
    private val dependency: Any,
    private val mode: Boolean,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    // The Java callers pass a null continuation before the index
    constructor(owner: Any, dependency: Any, mode: Boolean, continuation: Continuation<*>?, caseIndex: Int) : this(owner, dependency, mode, caseIndex)

    override suspend fun invoke(
        name: CoroutineScope,
    ) {
        // Index 0 sets the setup item's switch on the dynamic features; every other index applies
        // the browser state.
        when (caseIndex) {
            // Only the first item has a switch to set (EngineerSetupSwitchMap).
            0 -> when (dependency as SetupItem) {
                SetupItem.TEST_FEATURE -> (owner as EngineerSetupViewModel).dynamicFeatureAvailability.testFeatureEnabled = mode
            }
            else -> {
                val fragment = dependency as BrowserFragment
                (owner as LifecycleOwner).withStarted {
                    val text = fragment.currentText

                    // The inverse of mode is passed, and a missing text stays null instead of
                    // being converted.
                    BrowserFragment.applyNightModeToActivity(fragment, !mode, if (text != null) listOf(text) else null)
                    BrowserFragment.applyThemeColors(fragment)
                }
            }
        }
    }
}
