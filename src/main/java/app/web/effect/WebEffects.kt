package app.web.effect

import app.core.Effect
import app.deeplink.UrlDeepLink
import model.Country

// The web screen reducer's own effects, with the fields it builds

data class ApplyWebSettings(val isJsBridgeEnabled: Boolean, val isDarkMode: Boolean) : Effect

data class ChangeSiteForDeeplink(val deeplink: UrlDeepLink) : Effect

/** Opens the country picker. */
object ChooseCountry : Effect

object ClearWebHistory : Effect

object CloseApp : Effect

/** Loads the site's data (session, profile, settings), after which its page is loaded. */
data class LoadPage(val site: Country) : Effect

/** Loads a url in the WebView. */
data class LoadUrl(val url: String, val clearHistory: Boolean) : Effect

object OpenAppUpdate : Effect

object OpenContactUs : Effect

object PageLoaded : Effect

data class ReportPageError(val site: Country, val description: String?) : Effect

data class ReportReloadStatus(val hasReloaded: Boolean) : Effect

object RequestLiveChatUserData : Effect

object ResetLiveChat : Effect

data class SaveUiThemeMode(val isLightMode: Boolean) : Effect

object ShareApp : Effect

object ShowErrorScreen : Effect

object ShowLoading : Effect

data class SwitchSite(val site: Country) : Effect

data class TrackLogin(val site: Country, val phoneNumber: String?, val userId: String?, val currency: String?) : Effect

object TrackPageStart : Effect
