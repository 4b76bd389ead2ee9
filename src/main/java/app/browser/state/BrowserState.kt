package app.browser.state

/** What the browser screen shows (BrowserEventHandler kind 0). */
sealed interface BrowserState

/** The site, ready; [colors] are the domains its links open outside the WebView. */
data class BrowserContent(@JvmField val colors: List<Any?>) : BrowserState

/** The site is loading. */
object BrowserLoading : BrowserState
