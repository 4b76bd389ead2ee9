package app.livechat.reducer

import androidx.appcompat.app.AppCompatDelegate
import app.auth.CookieSessionUpdater
import app.auth.LocaleResolver
import app.auth.LoginRequest
import app.auth.PasskeyStateChecker
import app.auth.SessionParams
import app.auth.SessionRevoker
import app.chat.ChatConfig
import app.chat.ChatConfigRepository
import app.crypto.BetVault
import app.effects.HandlerReference
import app.event.ClearData
import app.event.DataAction
import app.event.LoadDataByCountry
import app.event.SavePreferredCountry
import app.event.SaveUiThemeNode
import app.event.UpdateUserSelectedLanguage
import app.event.UserStateChanged
import app.event2.ChangingCountrySuccess
import app.event2.DataLoadedWithLogin
import app.event2.DataLoadedWithoutLogin
import app.event2.Initialize
import app.event2.LiveChatSettingLoaded
import app.event2.LiveChatUserDataLoaded
import app.web.effect.LoadPage
import app.web.event.WebAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import model.Country
import preferences.PrefsHolder
import app.auth.SessionManager as SessionUseCase

/**
 * The browser's side-effect handler: runs the data actions of the web screen on the use cases and
 * answers with the loaded state the reducer takes next.
 */
class SessionManager(
    private val prefs: PrefsHolder,
    private val vault: BetVault,
    private val session: SessionUseCase,
    /** [PasskeyStateChecker] mode 1: whether passkeys are on for a country. */
    private val passkeyState: PasskeyStateChecker,
    /** [ChatConfigRepository] mode 0: the third-party domains opened outside the WebView. */
    private val thirdPartyDomains: ChatConfigRepository,
    /** [ChatConfigRepository] mode 1: the live chat settings. */
    private val chatConfig: ChatConfigRepository,
    /** Stores the page's login with its session. */
    private val sessionUpdater: CookieSessionUpdater,
    /** [ChatConfigRepository] mode 2: registers the device's push token for the session. */
    private val deviceRegistration: ChatConfigRepository,
    /** Unlinks the device's push token from the account. */
    private val sessionRevoker: SessionRevoker,
    /** [PasskeyStateChecker] mode 0: clears the stored session and the sites' cookies. */
    private val sessionCleaner: PasskeyStateChecker,
    /** Stores a selected language the app knows. */
    private val localeResolver: LocaleResolver,
) : WebScreenController {

    /** The preferred country and theme the screen starts with. */
    fun initialize(): Flow<WebAction> = flow<WebAction> {
        val dark = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        emit(Initialize(prefs.getPreferredCountry(), dark))
    }.flowOn(Dispatchers.IO)

    /**
     * The browser's data actions ([HandlerReference] kind 2): each runs the work below for its
     * action, and a failed one ends without a result.
     */
    @Suppress("UNCHECKED_CAST")
    fun handle(effect: DataAction): Flow<WebAction> = HandlerReference(
        this, SessionManager::class.java, "handle",
        "handle(Lcom/ixravia/bet/ui/main/browser/model/effect/DomainSideEffect;)Lkotlinx/coroutines/flow/Flow;", 2,
    ).invoke(effect, null) as Flow<WebAction>

    /**
     * Changes of the user's state and session that a data load passes on beside its own result
     * (kind 2 merges them into LoadDataByCountry); nothing publishes any yet.
     */
    @JvmField
    val stateUpdates: Flow<WebAction> = emptyFlow()

    @JvmField
    val sessionUpdates: Flow<WebAction> = emptyFlow()

    /** LoadDataByCountry: the site's data, then (logged in) its live chat settings. */
    fun loadDataByCountry(effect: LoadDataByCountry): Flow<WebAction> = flow { emit(loadData(effect.country)) }
        .transform(webActionTransform(this, LoadPage(effect.country)))

    suspend fun savePreferredCountry(effect: SavePreferredCountry): WebAction {
        prefs.saveCountry(effect.country)
        return ChangingCountrySuccess(effect.country)
    }

    suspend fun saveUiThemeNode(effect: SaveUiThemeNode) {
        prefs.setNightMode(!effect.isLight)
        vault.saveAccount(vault.fetchAccount().copy(darkMode = !effect.isLight))
    }

    suspend fun updateUserSelectedLanguage(effect: UpdateUserSelectedLanguage) {
        localeResolver.resolveLocale(effect.language)
    }

    /** The page's logout: its session is cleared (ClearData) before the reducer takes [event]. */
    fun logout(event: Any?): Flow<Any?> = flow {
        emitAll(handle(ClearData))
        emit(event)
    }

    /** ClearData: the device is unlinked from the account, then the session and cookies are cleared. */
    suspend fun clearData() {
        runCatching { sessionRevoker.revokeSessions() }
        sessionCleaner.clearCookies()
    }

    /** The page's login (JsBridge.trackState) on the preferred country's site, as the data action; logged in, its live chat settings follow. */
    fun userState(event: app.event2.UserStateChanged): Flow<WebAction> =
        prefs.getPreferredCountry()?.let { handle(UserStateChanged(it, event.login, event.password, event.area)).transform(webActionTransform(this, LoadPage(it))) } ?: emptyFlow()

    /**
     * UserStateChanged: logs in with the credentials the page reports and stores the login, then the
     * data as logged in; the device's push token is registered for the account.
     */
    suspend fun userStateChanged(effect: UserStateChanged): WebAction {
        session.login(LoginRequest(effect.country, LoginRequest.Account(effect.area, effect.login, effect.password, null)))
        sessionUpdater.updateSession(SessionParams(effect.country, effect.country.uniqueValue, effect.login, vault.fetchAccount().token))
        val data = loadData(effect.country)
        runCatching { deviceRegistration.registerDevice(effect.country) }
        return data
    }

    /** ReloadData (the reducer's RequestLiveChatUserData): the stored account's user, token and language for the chat. */
    suspend fun liveChatUserData(): WebAction =
        vault.fetchAccount().let { LiveChatUserDataLoaded(it.userUuid, it.token, it.language) }

    /** Logged in when the stored session token is still valid; then the profile is refreshed. */
    private suspend fun loadData(country: Country): WebAction {
        val passkey = runCatching { passkeyState.isPasskeyEnabled(country) }.getOrDefault(false)
        val account = vault.fetchAccount()
        val request = LoginRequest(country, LoginRequest.Account(null, account.login, null, account.token))
        val valid = account.token != null && runCatching { session.validateSession(request) }.getOrDefault(false)
        if (!valid) return DataLoadedWithoutLogin(passkey)
        runCatching { session.loadUserProfile(country) }
        val domains = runCatching { thirdPartyDomains.loadThirdPartyDomains(country) }.getOrDefault(emptyList())
        val profile = vault.fetchAccount()
        return DataLoadedWithLogin(profile.login, domains, passkey, profile.darkMode)
    }

    override suspend fun loadLiveChatSettings(site: Country): WebAction =
        LiveChatSettingLoaded(
            runCatching { chatConfig.loadChatConfig(site) }
                .getOrDefault(ChatConfig(false, 0, "", false, null, null))
        )
}
