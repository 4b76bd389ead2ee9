package app.theme

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.browser.BrowserFragment
import app.engineer.setup.FragmentLifecycleCollector
import kotlinx.coroutines.launch

/**
 * The theme the page picked (JsBridge.themeChanged, true for light): applied once [owner] is
 * started, by [FragmentLifecycleCollector] case [kind].
 */
class ThemeCallback(
    private val owner: LifecycleOwner,
    private val kind: Int,
    private val fragment: BrowserFragment,
) : (Boolean) -> Unit {
    override fun invoke(isLight: Boolean) {
        owner.lifecycleScope.launch { FragmentLifecycleCollector(owner, fragment, isLight, kind).invoke(this) }
    }
}
