package app.web.event

import model.Country

/** Input of the web screen reducer (StateReducer.kt reduceWebScreen). */
interface WebEvent

/** An input that passes webActionTransform; the app/event2 inputs are web actions. */
interface WebAction : WebEvent

// The web screen's own inputs, with the fields the reducer reads

data class PageStarted(val url: String?) : WebAction

object WebViewAttached : WebAction

object ReloadStatusRequested : WebAction

data class UrlLoadingRequested(val url: String) : WebAction

object WebViewCrashed : WebAction

data class PageLoadError(val description: String?) : WebAction

object ContactUsClicked : WebAction

data class ConnectivityChanged(val isConnected: Boolean) : WebAction

data class UserLoggedIn(val phoneNumber: String?, val userId: String?, val currency: String?) : WebAction

object LiveChatClicked : WebAction

data class CountrySelected(val site: Country) : WebAction

object ChooseCountryClicked : WebAction

object ExitRequested : WebAction

object ReloadRequested : WebAction

object PendingDeeplinkRequested : WebAction

object OpenPendingUrlRequested : WebAction

object AppUpdateClicked : WebAction

object ShareClicked : WebAction

object SessionReset : WebAction

object PageRestored : WebAction

object PageVisible : WebAction

data class AttributesUpdated(val attributes: List<Any?>) : WebAction

data class SiteRestored(val site: Country) : WebAction

object RetryRequested : WebAction

object AppUpdateRequested : WebAction
