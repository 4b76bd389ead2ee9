package app.livechat.reducer

import app.core.Effect
import app.event.DataAction
import app.event.LoadDataByCountry
import app.event.SavePreferredCountry
import app.event.SaveUiThemeNode
import app.event.SetJsBridgeEnabled
import app.event.ShowCountryPicker
import app.event.ShowWebViewCrashedError
import app.event.UiAction
import app.event.CloseBrowser
import app.event.CloseLiveChat
import app.event.ReloadData
import app.event2.CrashDialogConfirmed
import app.event2.ErrorDialogPositiveClicked
import app.event2.ErrorDialogNegativeClicked
import app.web.event.ExitRequested
import app.event.ShowErrorDialog
import app.web.effect.ReportReloadStatus
import app.web.event.ReloadStatusRequested
import app.event2.UserStateChanged
import app.web.event.ReloadRequested
import app.web.effect.CloseApp
import app.web.effect.ResetLiveChat
import app.web.effect.RequestLiveChatUserData
import app.event2.ChatOpened
import app.event2.ChooseCountry
import app.event2.ErrorCleared
import app.event2.ErrorReceived
import app.event2.FlagOpened
import app.event2.Initialize
import app.event2.SiteReady
import app.event2.UserLogout
import app.web.effect.ApplyWebSettings
import app.web.effect.ChangeSiteForDeeplink
import app.web.effect.LoadPage
import app.web.effect.LoadUrl
import app.web.effect.SaveUiThemeMode
import app.web.effect.ShowErrorScreen
import app.web.effect.SwitchSite
import app.web.event.ChooseCountryClicked
import app.web.event.CountrySelected
import app.web.event.LiveChatClicked
import app.web.event.PageLoadError
import app.web.event.PageStarted
import app.web.event.PendingDeeplinkRequested
import app.web.event.SiteRestored
import app.web.event.WebViewAttached
import app.web.event.WebEvent
import app.web.event.WebViewCrashed
import events.LogoutDetected
import events.RenderGone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

// Between the browser's events and effects (app/event, app/event2) and the web screen reducer's
// own (app/web): the browser view model runs the reducer through these.

/**
 * The reducer's inputs from the browser's; [ErrorCleared] starts the screen on its preferred site, and
 * the page's login ([UserStateChanged]) goes to the handler, which answers with the loaded data.
 */
fun webInputs(handler: SessionManager, inputs: Flow<Any?>): Flow<WebEvent> =
    inputs.flatMapConcat {
        when (it) {
            is ErrorCleared -> handler.initialize()
            is UserStateChanged -> handler.userState(it)
            // The page's logout: the session is cleared first
            is UserLogout, is LogoutDetected -> handler.logout(it)
            // The site is ready: a link kept while it loaded opens now
            is SiteReady -> flowOf(it, PendingDeeplinkRequested)
            // A failed load asks whether the site was reloaded already, for the error dialog
            is ErrorReceived -> flowOf(it, ReloadStatusRequested)
            // A finished page is a new JavaScript context: it gets the page's settings (the
            // passkey handler with the loaded data's availability, the login, the chat flag) as the
            // attached WebView did
            is app.event2.PageFinished -> flowOf(it, WebViewAttached)
            else -> flowOf(it)
        }
    }.mapNotNull(::webInput)

/** The reducer's input for a browser event (null: the reducer takes none). */
fun webInput(event: Any?): WebEvent? = when (event) {
    is Initialize -> SiteRestored(event.country)
    is events.PageStarted -> PageStarted(null)
    is RenderGone -> WebViewCrashed
    is LogoutDetected -> UserLogout(true)
    is ErrorReceived -> PageLoadError(event.failingUrl)
    is ChooseCountry -> CountrySelected(event.country)
    is ChatOpened -> LiveChatClicked
    is FlagOpened -> ChooseCountryClicked
    is CrashDialogConfirmed -> ReloadRequested
    is ErrorDialogPositiveClicked -> ReloadRequested
    // The error dialog's close: the site opens outside and the app closes
    is ErrorDialogNegativeClicked -> ExitRequested
    is WebEvent -> event
    else -> null
}

/** The browser's effects for the reducer's effect collections, one by one. */
fun appEffects(effects: Flow<Collection<Effect>>): Flow<Any> =
    effects.flatMapConcat { it.asFlow() }.mapNotNull(::appEffect)

/** The browser's effect for a reducer effect (null: the browser runs none). */
fun appEffect(effect: Effect): Any? = when (effect) {
    is ApplyWebSettings -> SetJsBridgeEnabled(effect.isJsBridgeEnabled, effect.isDarkMode)
    is LoadPage -> LoadDataByCountry(effect.site)
    is LoadUrl -> app.event.LoadPage(effect.url, effect.clearHistory)
    is ShowErrorScreen -> ShowWebViewCrashedError(false)
    is SaveUiThemeMode -> SaveUiThemeNode(effect.isLightMode)
    is app.web.effect.ChooseCountry -> ShowCountryPicker
    is SwitchSite -> SavePreferredCountry(effect.site)
    // A link to another country's site switches to that country as a picked one does; the link
    // waits for its site (the reducer keeps it as pending)
    is ChangeSiteForDeeplink -> SavePreferredCountry(effect.deeplink.country)
    is CloseApp -> CloseBrowser
    is ResetLiveChat -> CloseLiveChat
    is RequestLiveChatUserData -> ReloadData
    // The error dialog: its close button once a reload has failed too
    is ReportReloadStatus -> ShowErrorDialog(effect.hasReloaded)
    is UiAction, is DataAction -> effect
    else -> null
}

/** The bets the page reports, for the analytics. */
fun betsPlaced(inputs: Flow<Any?>): Flow<app.event.BetPlaced> =
    inputs.mapNotNull { (it as? app.event2.BetPlaced)?.let { bet -> app.event.BetPlaced(bet.action) } }
