/*
 * Runs two screens as event-driven state machines: each event is reduced to a new immutable state
 * plus a list of effects, and the step functions publish any non-empty effect list to a shared
 * flow before returning the state for the next event. The web screen reducer keeps two readiness
 * flags, data loaded and site page ready, and uses them to decide whether deeplinks and new-window
 * requests run now, are kept in pendingUrl, or are dropped. The update screen reducer moves one
 * screen value through splash, intro, country selection, site selection, update check and web, and
 * ignores most events that arrive on a screen they don't belong to. Web actions first pass a
 * transform that, for a logged-in data load, also fetches live chat settings and emits the result
 * as one more action.
 */
package app.livechat.reducer

import android.net.Uri
import app.core.Effect
import app.mvi.SideEffect
import app.update.effect.ClearCache
import app.update.effect.DetectCountry
import app.update.effect.FinishApp
import app.update.effect.HandleInstallState
import app.update.effect.HandleUpdateInfo
import app.update.effect.InstallUpdate
import app.update.effect.OpenInBrowser
import app.update.effect.OpenSettings
import app.update.effect.OpenStore
import app.update.effect.ProcessUpdateInfo
import app.update.effect.RestartApp
import app.update.effect.RetryDownload
import app.update.effect.SaveSite
import app.update.effect.SetUpdateTypesAllowed
import app.update.effect.ShowCountrySelection
import app.update.effect.ShowIntro
import app.update.effect.ShowMaintenance
import app.update.effect.ShowSite
import app.update.effect.ShowSiteUnavailable
import app.update.effect.ShowSplash
import app.update.effect.ShowWeb
import app.update.event.ChangeCountryRequested
import app.update.event.CountryChosen
import app.update.event.CountryDetectionRequested
import app.update.event.DownloadCompleted
import app.update.event.DownloadFailed
import app.update.event.DownloadPending
import app.update.event.DownloadProgressChanged
import app.update.event.InstallStateUpdated
import app.update.event.IntroCompleted
import app.update.event.MaintenanceDetected
import app.update.event.OpenSiteInBrowser
import app.update.event.RestartRequested
import app.update.event.ScreenRestored
import app.update.event.SettingsRequested
import app.update.event.SiteAvailabilityChecked
import app.update.event.SplashFinished
import app.update.event.StoreRequested
import app.update.event.StoredSiteFound
import app.update.event.UpdateCheckFinished
import app.update.event.UpdateDeclined
import app.update.event.UpdateDialogDismissed
import app.update.event.UpdateEvent
import app.update.event.UpdateFlowStarted
import app.update.event.UpdateInfoAwaited
import app.update.event.UpdateInfoLoaded
import app.update.event.UpdateInfoRequested
import app.update.event.UpdateOptionsRequested
import app.update.event.UpdateSkipped
import app.update.state.CountrySelection
import app.update.state.Downloaded
import app.update.state.Downloading
import app.update.state.Intro
import app.update.state.LoadedAppUpdate
import app.update.state.Maintenance
import app.update.state.Queued
import app.update.state.SiteSelected
import app.update.state.Splash
import app.update.state.UpdateCheck
import app.update.state.UpdateReduceResult
import app.update.state.UpdateScreenState
import app.update.state.WebScreen
import app.web.effect.ApplyWebSettings
import app.web.effect.ChangeSiteForDeeplink
import app.web.effect.ChooseCountry
import app.web.effect.ClearWebHistory
import app.web.effect.CloseApp
import app.event.LaunchExternalLink
import app.event.LaunchPhoneCall
import app.web.effect.LoadPage
import app.web.effect.LoadUrl
import app.web.effect.OpenAppUpdate
import app.web.effect.OpenContactUs
import app.event.OpenLiveChat
import app.web.effect.PageLoaded
import app.web.effect.ReportPageError
import app.web.effect.ReportReloadStatus
import app.web.effect.RequestLiveChatUserData
import app.web.effect.ResetLiveChat
import app.web.effect.SaveUiThemeMode
import app.event.SetLiveChatEnabled
import app.event.SetLoginPhoneNumber
import app.web.effect.ShareApp
import app.web.effect.ShowErrorScreen
import app.web.effect.ShowLoading
import app.web.effect.SwitchSite
import app.web.effect.TrackLogin
import app.web.effect.TrackPageStart
import app.event.UpdateUserSelectedLanguage
import app.web.event.AppUpdateClicked
import app.web.event.AppUpdateRequested
import app.web.event.AttributesUpdated
import app.event2.ChangingCountrySuccess
import app.web.event.ChooseCountryClicked
import app.web.event.ConnectivityChanged
import app.web.event.ContactUsClicked
import app.web.event.CountrySelected
import app.event2.DataLoadedWithLogin
import app.event2.DataLoadedWithoutLogin
import app.event2.DeeplinkReceived
import app.web.event.ExitRequested
import app.event2.LanguageSelected
import app.web.event.LiveChatClicked
import app.event2.LiveChatSettingLoaded
import app.event2.LiveChatUserDataLoaded
import app.event2.NewWindowCreateAttempt
import app.web.event.OpenPendingUrlRequested
import app.event2.PageFinished
import app.web.event.PageLoadError
import app.web.event.PageRestored
import app.web.event.PageStarted
import app.web.event.PageVisible
import app.web.event.PendingDeeplinkRequested
import app.web.event.ReloadRequested
import app.web.event.ReloadStatusRequested
import app.web.event.RetryRequested
import app.web.event.SessionReset
import app.web.event.ShareClicked
import app.event2.SiteReady
import app.web.event.SiteRestored
import app.event2.SslErrorReceived
import app.event2.TelephoneOpenAttempt
import app.event2.UiThemeModeChanged
import app.event2.UnknownLinkScheme
import app.web.event.UrlLoadingRequested
import app.web.event.UserLoggedIn
import app.event2.UserLogout
import app.web.event.WebAction
import app.web.event.WebEvent
import app.web.event.WebViewAttached
import app.web.event.WebViewCrashed
import app.web.state.WebReduceResult
import app.web.state.WebScreenState
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

/**
 * Passes every action on; after [DataLoadedWithLogin] the live chat settings
 * of the loaded site are fetched on the IO dispatcher as well.
 */
internal fun webActionTransform(
    controller: WebScreenController,
    loadPage: LoadPage,
): suspend FlowCollector<WebAction>.(WebAction) -> Unit = { action ->
    val actions: Flow<WebAction> = if (action is DataLoadedWithLogin) {
        // The site comes from the LoadPage this transform was built with, not from the action, so
        // the fetched settings belong to the page that was being loaded.
        val site = loadPage.site
        // Merging lets the original action go on without waiting for the settings fetch, which
        // runs on the IO dispatcher through flowOn; emitAll returns only after both have been
        // emitted.
        merge(
            flowOf(action),
            flow { emit(controller.loadLiveChatSettings(site)) }.flowOn(Dispatchers.IO),
        )
    } else {
        // Every other action is passed on unchanged as a one-element flow.
        flowOf(action)
    }
    emitAll(actions)
}

/**
 * Reduces one web screen event, publishes the resulting effects (if any)
 * and returns the new state.
 */
internal fun webStateStep(
    effects: MutableSharedFlow<Collection<Effect>>,
): suspend (WebScreenState, WebEvent) -> WebScreenState = { state, event ->
    val result = reduceWebScreen(state, event)
    val newEffects = result.effects
    if (!newEffects.isEmpty()) {
        // Empty effect lists are never published, so collectors only see batches that hold at
        // least one effect; emit can suspend, so the new state is returned only after the batch is
        // handed to the flow.
        effects.emit(newEffects)
    }
    result.state
}

/**
 * Reduces one app update screen event, publishes the resulting effects (if any)
 * and returns the new state.
 */
internal fun updateStateStep(
    effects: MutableSharedFlow<Collection<SideEffect>>,
): suspend (UpdateScreenState, UpdateEvent) -> UpdateScreenState = { state, event ->
    val result = reduceUpdateScreen(state, event)
    val newEffects = result.effects
    if (!newEffects.isEmpty()) {
        // Same contract as the web step: only non-empty batches are emitted, and the new state is
        // returned after the emit completes.
        effects.emit(newEffects)
    }
    result.state
}

/**
 * Event → (new state, zero-or-more effects).
 * SSL errors are answered directly on the handler carried by the event.
 */
private fun reduceWebScreen(state: WebScreenState, event: WebEvent): WebReduceResult {
    // These fields are copied into locals so the null and flag checks below can smart-cast them
    // (for example site and liveChatSettings) inside each branch.
    val isSiteReady = state.isSiteReady
    val isDataLoaded = state.isDataLoaded
    val hasPendingError = state.hasPendingError
    val reloadCount = state.reloadCount
    val isDarkMode = state.isDarkMode
    val userPhoneNumber = state.userPhoneNumber
    val pendingUrl = state.pendingUrl
    val liveChatSettings = state.liveChatSettings
    val site = state.site

    return when (event) {

        is PageStarted -> {
            // With no site there is no URL to match, so the page start produces no effect but is
            // still timestamped.
            val siteUrl = site?.url(null)
            // This is the start time of the previous page, read before it is overwritten below.
            val pageStartedAt = state.pageStartedAt
            val url = event.url
            val effect =
                if (siteUrl != null && url != null && url.contains(siteUrl)) {
                    // If the previous page started at or before sessionResetTimestamp, history
                    // from before the reset is cleared; otherwise the start is tracked. A first
                    // page start (no previous time) is always tracked.
                    if (pageStartedAt != null && pageStartedAt <= sessionResetTimestamp) ClearWebHistory
                    else TrackPageStart
                } else null
            // The timestamp is updated for every page start, including URLs outside the site, so
            // the next comparison always uses the latest start.
            val newState = state.copy(pageStartedAt = System.currentTimeMillis())
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is PageFinished -> {
            val loadedUrl = event.url
            // Unlike PageStarted, which accepts the site URL anywhere in the address, a finished
            // page counts only when its URL starts with the site URL.
            val effect = if (site != null && loadedUrl.startsWith(site.url(null))) PageLoaded else null
            val effects = buildList<Effect> {
                if (effect != null) add(effect)
            }
            WebReduceResult(state, effects)
        }

        is WebViewAttached -> {
            val effects = buildList<Effect> {
                // Each attach applies the JS bridge and dark mode flags, then replays the known
                // login phone number and live chat flag, each only when it is not null.
                add(ApplyWebSettings(state.isJsBridgeEnabled, isDarkMode))
                if (userPhoneNumber != null) {
                    add(SetLoginPhoneNumber(userPhoneNumber))
                }
                if (liveChatSettings != null) {
                    add(SetLiveChatEnabled(liveChatSettings.enabled))
                }
            }
            WebReduceResult(state, effects)
        }

        is ReloadStatusRequested -> {
            // Any reload at all counts: a reloadCount of 0 reports false, 1 or more reports true.
            val hasReloaded = reloadCount >= 1
            WebReduceResult(state, listOf(ReportReloadStatus(hasReloaded)))
        }

        is SslErrorReceived -> {
            val handler = event.handler
            // The SSL error is refused directly on the WebView handler, which cancels that load;
            // no state change and no effect follow.
            handler.cancel()
            WebReduceResult(state, emptyList())
        }

        is UrlLoadingRequested -> {
            // Nothing is loaded before a site is known, and blank URLs are ignored.
            val effect = if (site != null) {
                val url = event.url
                if (!url.isBlank()) {
                    // Checks run in order: URLs under the site prefix load in the WebView, then
                    // tel: links start a call, and anything else opens externally.
                    if (url.startsWith(site.url(null))) {
                        LoadUrl(url, false)
                    } else if (url.startsWith("tel:")) {
                        LaunchPhoneCall(Uri.parse(url))
                    } else {
                        LaunchExternalLink(Uri.parse(url))
                    }
                } else null
            } else null
            WebReduceResult(state, listOfNotNull(effect))
        }

        is TelephoneOpenAttempt -> {
            // A URL that makes parsing throw is swallowed and yields no effect.
            val effect = try {
                LaunchPhoneCall(Uri.parse(event.url))
            } catch (e: Exception) {
                null
            }
            WebReduceResult(state, listOfNotNull(effect))
        }

        is WebViewCrashed -> {
            // The pending error flag stays set until RetryRequested clears it.
            val newState = state.copy(hasPendingError = true)
            WebReduceResult(newState, listOf(ShowErrorScreen))
        }

        is UnknownLinkScheme -> WebReduceResult(state, listOf(LaunchExternalLink(event.uri)))

        is LanguageSelected -> WebReduceResult(state, listOf(UpdateUserSelectedLanguage(site, event.language)))

        is UiThemeModeChanged -> {
            val isLightMode = event.isLight
            // The event carries light mode, so the state stores its inverse while the saved value
            // keeps the event's polarity.
            val newState = state.copy(isDarkMode = !isLightMode)
            WebReduceResult(newState, listOf(SaveUiThemeMode(isLightMode)))
        }

        is PageLoadError -> {
            val errorEffect = if (site != null) ReportPageError(site, event.description) else null
            // A load error marks the site as not ready, which holds back deeplinks and new windows
            // until SiteReady or PageRestored.
            val newState = state.copy(isSiteReady = false)
            // ShowLoading is always emitted; the error report follows only when a site is known.
            WebReduceResult(newState, listOfNotNull(ShowLoading, errorEffect))
        }

        is ContactUsClicked -> WebReduceResult(state, listOf(OpenContactUs))

        is SiteReady -> {
            // The stored login phone number is pushed again once the page is ready, if there is
            // one.
            val newState = state.copy(isSiteReady = true)
            val effect = if (userPhoneNumber != null) SetLoginPhoneNumber(userPhoneNumber) else null
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is ConnectivityChanged -> {
            val isConnected = event.isConnected
            // The phone number is cleared on every connectivity change. On reconnect the data and
            // page flags reset so the page must load again; on disconnect they stay and the
            // pending error flag is set. ShowErrorScreen is emitted in both cases.
            val newState = state.copy(
                userPhoneNumber = null,
                isDataLoaded = if (isConnected) false else isDataLoaded,
                isSiteReady = if (isConnected) false else isSiteReady,
                hasPendingError = if (isConnected) hasPendingError else true,
            )
            WebReduceResult(newState, listOf(ShowErrorScreen))
        }

        is UserLoggedIn -> {
            val phoneNumber = event.phoneNumber
            val trackEffect = if (site != null) {
                TrackLogin(site, phoneNumber, event.userId, event.currency)
            } else null
            val newState = state.copy(userPhoneNumber = phoneNumber)
            // Login tracking needs a site, but ResetLiveChat is emitted on every login.
            WebReduceResult(newState, listOfNotNull(trackEffect, ResetLiveChat))
        }

        is LiveChatClicked -> WebReduceResult(state, listOf(RequestLiveChatUserData))

        is CountrySelected -> {
            val selectedSite = event.site
            // Choosing the current site again is a no-op, decided by equality.
            if (site == selectedSite) {
                WebReduceResult(state, emptyList())
            } else {
                // A different site clears both readiness flags and the cached live chat settings,
                // so nothing from the old site is reused; the chat reset comes before the site
                // switch.
                val newState = state.copy(isDataLoaded = false, isSiteReady = false, liveChatSettings = null)
                WebReduceResult(newState, listOf(ResetLiveChat, SwitchSite(selectedSite)))
            }
        }

        is DeeplinkReceived -> {
            val deeplink = event.deeplink
            val path = deeplink.url
            // A deeplink acts only when data is loaded, the page is ready and a site exists;
            // otherwise effect is null and the URL is kept.
            val effect = if (isDataLoaded && isSiteReady && site != null) {
                if (site.iso == deeplink.country.iso) {
                    // On the current country, any path other than a live chat path loads in the
                    // WebView, and so does a live chat path when settings are missing or disabled.
                    // Only a live chat path with enabled settings requests chat user data.
                    if (!path.contains("/livechat") || liveChatSettings == null || !liveChatSettings.enabled) {
                        LoadUrl(path, false)
                    } else {
                        RequestLiveChatUserData
                    }
                } else {
                    // A deeplink for another country switches site, and its URL is still kept in
                    // pendingUrl.
                    ChangeSiteForDeeplink(deeplink)
                }
            } else null
            // Deeplinks that can't be handled right away are kept for later.
            val deferredUrl = when (effect) {
                is RequestLiveChatUserData, is LoadUrl -> null
                is ChangeSiteForDeeplink -> Uri.parse(path)
                else -> Uri.parse(path)
            }
            // pendingUrl is overwritten, so only the most recent deferred deeplink survives.
            val newState = state.copy(pendingUrl = deferredUrl)
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is NewWindowCreateAttempt -> {
            // Same readiness check as deeplinks, but a request made before the site is ready is
            // dropped, not stored.
            val effect = if (isDataLoaded && isSiteReady && site != null) {
                val url = event.url
                // Pages under the site prefix open in the existing WebView; other URLs open
                // externally.
                if (url.startsWith(site.url(null))) {
                    LoadUrl(url, false)
                } else {
                    LaunchExternalLink(Uri.parse(url))
                }
            } else null
            WebReduceResult(state, listOfNotNull(effect))
        }

        is ChooseCountryClicked -> WebReduceResult(state, listOf(ChooseCountry))

        is ExitRequested -> {
            // Leaving opens the site URL externally first, when a site is known, and CloseApp is
            // always last in the list.
            val uri = site?.url(null)?.let { Uri.parse(it) }
            val openEffect = if (uri != null) LaunchExternalLink(uri) else null
            WebReduceResult(state, listOfNotNull(openEffect, CloseApp))
        }

        is ReloadRequested -> {
            // With no site the user is sent to choose a country; the reload count still rises and
            // both readiness flags reset either way.
            val effect = if (site != null) LoadPage(site) else ChooseCountry
            val newState = state.copy(reloadCount = reloadCount + 1, isDataLoaded = false, isSiteReady = false)
            WebReduceResult(newState, listOf(effect))
        }

        is PendingDeeplinkRequested -> {
            // pendingUrl is cleared whether or not pendingDeeplinkEffect returns an effect, so a
            // deeplink it can't use is discarded.
            val effect = pendingDeeplinkEffect(pendingUrl?.toString(), liveChatSettings)
            val newState = state.copy(pendingUrl = null)
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is OpenPendingUrlRequested -> {
            // The kept URL is opened externally at most once, because it is cleared in the same
            // step.
            val effect = if (pendingUrl != null) LaunchExternalLink(pendingUrl) else null
            val newState = state.copy(pendingUrl = null)
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is UserLogout -> {
            val effect = if (site != null) LoadPage(site) else ChooseCountry
            // Logout clears the phone number and both readiness flags, so the next page load
            // starts logged out.
            val newState = state.copy(userPhoneNumber = null, isDataLoaded = false, isSiteReady = false)
            // The logged-out user's chat goes too
            WebReduceResult(newState, listOf(effect, ResetLiveChat))
        }

        is ChangingCountrySuccess -> {
            val newSite = event.country
            // Only the site is replaced; the readiness flags are left as they are while LoadPage
            // runs for the new site.
            val newState = state.copy(site = newSite)
            WebReduceResult(newState, listOf(LoadPage(newSite)))
        }

        is LiveChatSettingLoaded -> {
            val settings = event.chatSettings
            // The kept deeplink is tried with the new settings; it stays in pendingUrl only when
            // no effect comes back.
            val deeplinkEffect = pendingDeeplinkEffect(pendingUrl?.toString(), settings)
            // The chat is reset only when the settings differ by equality from those already held;
            // identical settings don't restart it.
            val resetEffect = if (settings == liveChatSettings) null else ResetLiveChat
            val newState = state.copy(
                pendingUrl = if (deeplinkEffect != null) null else pendingUrl,
                liveChatSettings = settings,
            )
            // The enabled flag is always applied first, then the optional reset, then the optional
            // deeplink effect.
            WebReduceResult(newState, listOfNotNull(SetLiveChatEnabled(settings.enabled), resetEffect, deeplinkEffect))
        }

        is AppUpdateClicked -> WebReduceResult(state, listOf(OpenAppUpdate))

        is LiveChatUserDataLoaded -> {
            val effect =
                if (liveChatSettings != null && liveChatSettings.enabled && site != null && userPhoneNumber != null) {
                    // Positional arguments: this order has to match the constructor of
                    // LiveChatSettingsDataArgs.Settings.
                    val settings = LiveChatSettingsDataArgs.Settings(
                        liveChatSettings.maximumAttachmentSizeInMb,
                        liveChatSettings.webSocketUrl,
                        liveChatSettings.fileAttachmentEnabled,
                        liveChatSettings.avatarUrl,
                        liveChatSettings.greetingMessage,
                    )
                    // The API base URL comes from a JVM system property, with a fixed fallback
                    // when the property is unset.
                    val args = LiveChatSettingsDataArgs(
                        userPhoneNumber,
                        site.brand,
                        event.userUuid,
                        event.token,
                        System.getProperty("livechat.api.url", "https://api.livechat-host.example/"),
                        event.language,
                        settings,
                    )
                    OpenLiveChat(args)
                } else null
            WebReduceResult(state, listOfNotNull(effect))
        }

        is DataLoadedWithLogin -> {
            // With no site there is no URL to load.
            val loadEffect = site?.url(null)?.let { LoadUrl(it, true) }
            val deeplinkEffect = pendingDeeplinkEffect(pendingUrl?.toString(), liveChatSettings)
            // A null theme in the event keeps the current dark mode. Example: current false, event
            // true gives darkMode true and emits SaveUiThemeMode(false), meaning not light.
            val darkMode = event.isThemeModeDark ?: isDarkMode
            val themeEffect = if (isDarkMode != event.isThemeModeDark) SaveUiThemeMode(!darkMode) else null
            // The login, JS bridge flag and user attributes all come from the event; pendingUrl is
            // cleared only when its deeplink produced an effect.
            val newState = state.copy(
                isDarkMode = darkMode,
                userPhoneNumber = event.accountLogin,
                isDataLoaded = true,
                pendingUrl = if (deeplinkEffect == null) pendingUrl else null,
                isJsBridgeEnabled = event.isPasskeyAvailable,
                userAttributes = event.extnDomains,
            )
            // The order is page load, deeplink, theme save, then ShowLoading, which is added only
            // while the page is not ready yet.
            WebReduceResult(
                newState,
                listOfNotNull(loadEffect, deeplinkEffect, themeEffect, if (!isSiteReady) ShowLoading else null),
            )
        }

        is DataLoadedWithoutLogin -> {
            // Unlike the logged-in path, this path doesn't try the pending deeplink and doesn't
            // touch the phone number or theme.
            val loadEffect = site?.url(null)?.let { LoadUrl(it, true) }
            val newState = state.copy(isDataLoaded = true, isJsBridgeEnabled = event.isPasskeyAvailable)
            WebReduceResult(newState, listOfNotNull(loadEffect, if (!isSiteReady) ShowLoading else null))
        }

        is ShareClicked -> WebReduceResult(state, listOf(ShareApp))

        is SessionReset -> {
            // The effect is chosen from the old site before the state is replaced below.
            val effect = if (site != null) LoadPage(site) else ChooseCountry
            // The whole previous state is dropped for a new one built from fixed positional
            // values.
            val newState = WebScreenState(0, false, null, null, null, false, false, null, null, false, emptyList(), false)
            WebReduceResult(newState, listOf(effect))
        }

        is PageRestored -> {
            // A restored page counts as ready without any effect, which unblocks deeplinks and new
            // windows.
            val newState = state.copy(isSiteReady = true)
            WebReduceResult(newState, emptyList())
        }

        is PageVisible -> WebReduceResult(state, emptyList())

        is AttributesUpdated -> {
            // Attributes are replaced as a whole, not merged.
            val newState = state.copy(userAttributes = event.attributes)
            WebReduceResult(newState, emptyList())
        }

        is SiteRestored -> {
            val restoredSite = event.site
            val newState = state.copy(site = restoredSite)
            // Restoring a site loads it at once but leaves the other flags as they were.
            WebReduceResult(newState, listOf(LoadPage(restoredSite)))
        }

        is RetryRequested -> {
            // Retry without a site does nothing beyond clearing the phone number and the pending
            // error flag.
            val effect = if (site != null) LoadPage(site) else null
            val newState = state.copy(
                userPhoneNumber = null,
                isDataLoaded = if (effect == null) isDataLoaded else false,
                hasPendingError = false,
            )
            WebReduceResult(newState, listOfNotNull(effect))
        }

        is AppUpdateRequested -> WebReduceResult(state, listOf(OpenAppUpdate))

        else -> WebReduceResult(state, emptyList())
    }
}

/**
 * Reduces one update screen event to a new state and its effects. Most branches check the current
 * screen and return the state unchanged with no effects when it doesn't match. Both `when` blocks
 * over screen have no else, so a new screen type must be handled there before this compiles.
 */
private fun reduceUpdateScreen(state: UpdateScreenState, event: UpdateEvent): UpdateReduceResult {
    val appUpdate = state.appUpdate
    // The reducer reads info on every appUpdate value, whether or not it has been loaded.
    val updateInfo = appUpdate.info
    val screen = state.screen

    return when (event) {

        is UpdateFlowStarted -> UpdateReduceResult(state, listOf(ShowSplash))

        is SplashFinished -> {
            // A late splash result on any other screen is ignored; on splash, proceed moves to
            // intro and anything else finishes the app.
            if (screen !is Splash) {
                UpdateReduceResult(state, emptyList())
            } else if (event.proceed) {
                UpdateReduceResult(state.copy(screen = Intro), listOf(ShowIntro))
            } else {
                UpdateReduceResult(state, listOf(FinishApp))
            }
        }

        is IntroCompleted -> {
            // Leaving intro clears any download status and starts country detection on the country
            // selection screen.
            val newState = state.copy(screen = CountrySelection, downloadStatus = null)
            UpdateReduceResult(newState, listOf(DetectCountry))
        }

        is ScreenRestored -> {
            // Restoring re-emits the effect that shows the current screen. An update check
            // re-handles the info already held, not a fresh fetch.
            val effect = when (screen) {
                is Splash -> ShowSplash
                is Intro -> ShowIntro
                is CountrySelection -> ShowCountrySelection
                is SiteSelected -> ShowSite(screen.site)
                is Maintenance -> ShowMaintenance
                is UpdateCheck -> HandleUpdateInfo(updateInfo)
                is WebScreen -> ShowWeb
            }
            UpdateReduceResult(state, listOf(effect))
        }

        is CountryChosen -> {
            val site = event.site
            val newState = state.copy(screen = SiteSelected(site), downloadStatus = null)
            // The chosen site is shown first, then persisted.
            UpdateReduceResult(newState, listOf(ShowSite(site), SaveSite(site)))
        }

        is InstallStateUpdated -> UpdateReduceResult(state, listOf(HandleInstallState(event.installState)))

        is OpenSiteInBrowser -> {
            // Only the update check and site selected screens give a site to open; on every other
            // screen the event has no effect.
            val site = when (screen) {
                is UpdateCheck -> screen.site
                is SiteSelected -> screen.site
                is Splash, is Intro, is CountrySelection, is Maintenance, is WebScreen -> null
            }
            if (site == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                // The site's URL is passed to url with a null argument and parsed into the Uri
                // handed to the browser.
                val uri = Uri.parse(site.url(null))
                UpdateReduceResult(state, listOf(OpenInBrowser(uri)))
            }
        }

        is UpdateInfoRequested -> UpdateReduceResult(state, listOf(HandleUpdateInfo(updateInfo)))

        is UpdateInfoLoaded -> {
            val info = event.info
            // Info is always stored. It is handled at once only when an update check is waiting
            // for it, and the waiting flag is then cleared.
            val updateCheck = screen as? UpdateCheck
            if (updateCheck != null) {
                val effect = if (updateCheck.awaitingUpdateInfo) HandleUpdateInfo(info) else null
                val newState = state.copy(
                    appUpdate = LoadedAppUpdate(info),
                    screen = updateCheck.copy(awaitingUpdateInfo = false),
                )
                UpdateReduceResult(newState, listOfNotNull(effect))
            } else {
                // Outside an update check the info is just cached, so a later
                // SiteAvailabilityChecked can use it directly.
                val newState = state.copy(appUpdate = LoadedAppUpdate(info))
                UpdateReduceResult(newState, emptyList())
            }
        }

        is UpdateCheckFinished -> {
            // Finishing the check moves to the web screen for the same site; ClearCache, if asked
            // for, is emitted before ShowWeb.
            val updateCheck = screen as? UpdateCheck
            if (updateCheck == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                val newState = state.copy(screen = WebScreen(updateCheck.site))
                val clearEffect = if (event.clearCache) ClearCache else null
                UpdateReduceResult(newState, listOfNotNull(clearEffect, ShowWeb))
            }
        }

        is ChangeCountryRequested -> {
            // Unlike IntroCompleted, this keeps the download status and doesn't start country
            // detection.
            val newState = state.copy(screen = CountrySelection)
            UpdateReduceResult(newState, listOf(ShowCountrySelection))
        }

        is MaintenanceDetected -> {
            // Maintenance clears any download status.
            val newState = state.copy(screen = Maintenance, downloadStatus = null)
            UpdateReduceResult(newState, listOf(ShowMaintenance))
        }

        is CountryDetectionRequested -> {
            val newState = state.copy(screen = CountrySelection, downloadStatus = null)
            UpdateReduceResult(newState, listOf(DetectCountry))
        }

        is StoredSiteFound -> {
            val site = event.site
            // A stored site skips detection and goes straight to site selected without saving
            // again.
            val newState = state.copy(screen = SiteSelected(site), downloadStatus = null)
            UpdateReduceResult(newState, listOf(ShowSite(site)))
        }

        is RestartRequested -> UpdateReduceResult(state.copy(), listOf(RestartApp))

        is StoreRequested -> UpdateReduceResult(state, listOf(OpenStore))

        is SiteAvailabilityChecked -> {
            // Example: available with info loaded gives UpdateCheck(site, false) plus
            // HandleUpdateInfo; available without info gives UpdateCheck(site, true) and no effect
            // until UpdateInfoLoaded; unavailable stays on SiteSelected and emits
            // ShowSiteUnavailable.
            val siteSelected = screen as? SiteSelected
            if (siteSelected == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                val site = siteSelected.site
                val isAvailable = event.isAvailable
                // The type check lets the branch below rely on the loaded info.
                val hasUpdateInfo = appUpdate is LoadedAppUpdate
                val effect = if (!isAvailable) {
                    ShowSiteUnavailable(site)
                } else if (hasUpdateInfo) {
                    HandleUpdateInfo(appUpdate.info)
                } else null
                // Without update info yet, the update check waits for it.
                val newState = if (isAvailable) {
                    state.copy(screen = UpdateCheck(site, !hasUpdateInfo), downloadStatus = null)
                } else state
                UpdateReduceResult(newState, listOfNotNull(effect))
            }
        }

        is SettingsRequested -> UpdateReduceResult(state, listOf(OpenSettings))

        is DownloadPending -> UpdateReduceResult(state.copy(downloadStatus = Queued), emptyList())

        is UpdateSkipped -> {
            val updateCheck = screen as? UpdateCheck
            if (updateCheck == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                val newState = state.copy(screen = WebScreen(updateCheck.site), downloadStatus = null)
                UpdateReduceResult(newState, listOf(ShowWeb))
            }
        }

        is DownloadProgressChanged -> {
            // Each progress event replaces the status with the latest value.
            val newState = state.copy(downloadStatus = Downloading(event.progress))
            UpdateReduceResult(newState, emptyList())
        }

        is DownloadFailed -> UpdateReduceResult(state, listOf(RetryDownload))

        is DownloadCompleted -> {
            // A finished download triggers installation in the same step.
            val newState = state.copy(downloadStatus = Downloaded)
            UpdateReduceResult(newState, listOf(InstallUpdate))
        }

        is UpdateInfoAwaited -> {
            // The waiting flag can only be set during an update check; the next UpdateInfoLoaded
            // then handles the info and clears it.
            val updateCheck = screen as? UpdateCheck
            if (updateCheck == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                val newState = state.copy(screen = updateCheck.copy(awaitingUpdateInfo = true))
                UpdateReduceResult(newState, emptyList())
            }
        }

        is UpdateDeclined -> {
            // Declining leaves the update check the same way skipping does: web screen for the
            // same site, download status cleared.
            val updateCheck = screen as? UpdateCheck
            if (updateCheck == null) {
                UpdateReduceResult(state, emptyList())
            } else {
                val newState = state.copy(screen = WebScreen(updateCheck.site), downloadStatus = null)
                UpdateReduceResult(newState, listOf(ShowWeb))
            }
        }

        is UpdateOptionsRequested -> {
            val info = event.info
            // Both update types are asked of the Play Core info; the allowed flags are emitted
            // before the info is processed, and the state is not changed.
            val immediateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            val flexibleAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            UpdateReduceResult(
                state,
                listOf(SetUpdateTypesAllowed(immediateAllowed, flexibleAllowed), ProcessUpdateInfo(info)),
            )
        }

        is UpdateDialogDismissed -> UpdateReduceResult(state, emptyList())
    }
}
