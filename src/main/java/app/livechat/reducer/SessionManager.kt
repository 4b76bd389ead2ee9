package app.livechat.reducer

import androidx.appcompat.app.AppCompatDelegate
import app.auth.LoginRequest
import app.auth.PasskeyStateChecker
import app.chat.ChatConfig
import app.chat.ChatConfigRepository
import app.crypto.BetVault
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
import app.web.effect.LoadPage
import app.web.event.WebAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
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
) : WebScreenController {

    /** The preferred country and theme the screen starts with. */
    fun initialize(): Flow<WebAction> = flow<WebAction> {
        val dark = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        emit(Initialize(prefs.getPreferredCountry(), dark))
    }.flowOn(Dispatchers.IO)

    /** The page's login (JsBridge.trackState) on the preferred country's site. */
    fun userState(event: app.event2.UserStateChanged): Flow<WebAction> =
        prefs.getPreferredCountry()?.let { handle(UserStateChanged(it, event.login, event.password, event.area)) } ?: emptyFlow()

    fun handle(effect: DataAction): Flow<WebAction> = when (effect) {
        is LoadDataByCountry -> flow { emit(loadData(effect.country)) }
            .transform(webActionTransform(this, LoadPage(effect.country)))
            .flowOn(Dispatchers.IO)
        is SavePreferredCountry -> flow<WebAction> {
            prefs.saveCountry(effect.country)
            emit(ChangingCountrySuccess(effect.country))
        }.flowOn(Dispatchers.IO)
        is SaveUiThemeNode -> flow<WebAction> {
            prefs.setNightMode(!effect.isLight)
            vault.saveAccount(vault.fetchAccount().copy(darkMode = !effect.isLight))
        }.flowOn(Dispatchers.IO)
        is UpdateUserSelectedLanguage -> flow<WebAction> {
            vault.saveAccount(vault.fetchAccount().copy(locale = effect.language))
        }.flowOn(Dispatchers.IO)
        // Logs in with the credentials the page reports, then loads the data as logged in.
        is UserStateChanged -> flow {
            session.login(LoginRequest(effect.country, LoginRequest.Account(effect.area, effect.login, effect.password, null)))
            emit(loadData(effect.country))
        }.flowOn(Dispatchers.IO)
        else -> emptyFlow()
    }.catch { }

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
