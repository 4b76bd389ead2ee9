package app.event

// The browser's UI actions that BrowserEventHandler kind 1 runs besides the reducer's own.

/** Finishes the hosting activity (the reducer's CloseApp). */
object CloseBrowser : UiAction()

/** Drops the live chat component, so the next chat builds a fresh one (the reducer's ResetLiveChat). */
object CloseLiveChat : UiAction()

/** Reloads the page in the WebView. */
object ReloadEffect : UiAction()

/** The error dialog; [showSecondaryButton] adds its negative button. */
class ShowErrorDialog(@JvmField val showSecondaryButton: Boolean) : UiAction()
