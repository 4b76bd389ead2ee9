/*
 * Turns notification intents into deep-link navigation events and, while the ViewModel lives,
 * reloads the preferred country whenever connectivity allows. The init block merges two flows over
 * countriesState. One checks the connection on start and on each pendingCountries signal, and
 * calls getPreferredCountryUseCase when connected. The other turns status changes into retry
 * signals on pendingCountries. handleIntent launches navigateFromIntent, which uses
 * parseNotification to pick a link kind from the notification_type extra or the intent data,
 * resolve it to a UrlDeepLink and emit it on NavigationEventBus.
 */
package app.ui.main

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

import analytics2.BetAnalytics
import analytics.CountryCatalog as BetCountriesConfig
import connectivity.ConnectionChecker
import app.startup.GetPreferredCountryUseCase
import app.startup.PrefetchTask
import viewmodel.BaseViewModel
import app.deeplink.UrlDeepLink
import deeplink.DeepLinkParser
import app.deeplink2.CustomDeepLink
import app.deeplink2.LegacyCustomDeepLink
import app.deeplink2.LiveChatMessageDeepLink
import app.deeplink2.MessageListDeepLink
import app.deeplink2.DeepLink
import events.NavigationEvent
import flows.FlowFactory
import app.core.invoke
import com.ixravia.bet.ui.common.navigation.NavigationEventBus

class NotificationViewModel(
    private val betAnalytics: BetAnalytics,
    private val betCountries: BetCountriesConfig,
    private val connectionChecker: ConnectionChecker,
    private val getPreferredCountryUseCase: GetPreferredCountryUseCase,
    private val navigationManager: NavigationEventBus,
    loadCountriesUseCase: PrefetchTask
): BaseViewModel()
{
    /**
     * Status changes pushed here drive both flows in init; repeated equal statuses are dropped by
     * distinctUntilChanged.
     */
    private val _countries = FlowFactory.eventFlow<ConnectivityStatus>()
    /**
     * Retry signal; it is observed only while the latest status is not Stopped.
     */
    private val _pendingCountries = FlowFactory.eventFlow<Unit>()
    @JvmField val pendingCountries = _pendingCountries
    @JvmField val countriesState = _countries
    @JvmField val navigator = navigationManager // MainActivity's "key_no_internet_closed" result re-checks the connection

    init {
        // flatMapLatest cancels an unfinished check when a newer status or retry arrives, so only
        // the latest check can trigger a reload.
        val connectionChanges = _countries.distinctUntilChanged()
            .flatMapLatest { status ->
                if (status == ConnectivityStatus.Stopped) {
                    // A Stopped status counts as connected, so it triggers one reload without
                    // checking.
                    flowOf(true)
                } else {
                    // Re-checks the connection on start and on every retry request
                    _pendingCountries.onStart { emit(Unit) }
                        .flatMapLatest {
                            flow {
                                delay(0L)
                                emit(connectionChecker.isConnected())
                            }.distinctUntilChanged()
                        }
                }
            }
            .filter { isConnected -> isConnected }
            .flowOn(Dispatchers.Default)
            .onEach { getPreferredCountryUseCase() }

        // scan starts from -1 and keeps the previous value for Stopped, so a Stopped arriving
        // before any other status stays -1 and is filtered out. For example, Stopped, then another
        // status at time t, then Stopped gives -1, -1, t, t, and so two retry signals.
        val restarts = _countries.distinctUntilChanged()
            .scan(-1L) { startedAt, status ->
                if (status == ConnectivityStatus.Stopped) startedAt else System.currentTimeMillis()
            }
            .filter { startedAt -> startedAt != -1L }
            .map { Unit }
            .flowOn(Dispatchers.Default)
            .onEach { _pendingCountries.emit(Unit) }

        // Both flows run in viewModelScope and stop when the ViewModel is cleared.
        merge(connectionChanges, restarts).launchIn(viewModelScope)
    }

    suspend fun navigateFromIntent(intent: Intent) {
        // A null result emits nothing; the event goes to the bus's companion eventFlow, not
        // through the navigationManager field.
        parseNotification(intent)?.let { link ->
            NavigationEventBus.eventFlow.emit(NavigationEvent(link))
        }
    }

    suspend fun parseNotification(intent: Intent): UrlDeepLink? {
        // A missing type extra yields NO_NOTIFICATION and lands in the else branch.
        val parsedUri = when(intent.getIntExtra(NOTIFICATION_TYPE_EXTRA, NO_NOTIFICATION)) {
            LEGACY -> parseLegacyIntent(intent)
            CUSTOM-> intent.getStringExtra(CTA_KEY)?.let {
                CustomDeepLink(it)
            }

            MESSAGE_LIST -> MessageListDeepLink.INSTANCE
            LIVECHAT -> LiveChatMessageDeepLink.INSTANCE
            else -> {
                // Without a type, only an intent whose extras hold a google.message_id is treated
                // as a notification; it falls back to the message list when the legacy extras are
                // absent or invalid.
                intent.extras?.run {
                    if (containsKey(GOOGLE_MESSAGE_ID_KEY)) {
                        parseLegacyIntent(intent) ?: MessageListDeepLink.INSTANCE
                    } else null
                }
            }
        }
        val path = intent.data

        // Any kind not matched below, including a null parse, falls back to the intent's data URI.
        val urlDeepLink = when (parsedUri) {
            is CustomDeepLink -> {
                val url = parsedUri.deepLinkPath

                // Absolute links, http or https, are parsed directly; other CTA values such as
                // "/promo" are built onto the preferred country, and no preferred country yields
                // null.
                if (url.startsWith("http")) {
                    DeepLinkParser.parseUrl(url, betCountries)
                } else {
                    getPreferredCountryUseCase().getOrNull()?.let {
                        UrlDeepLink(it, it.buildUrl(parsedUri.deepLinkPath))
                    }
                }
            }

            is LegacyCustomDeepLink -> {
                val bundle = Bundle()
                bundle.putString("notification_id", "id_" + parsedUri.ralvivioId)
                // The analytics report runs on its own scope and is not awaited, so it does not
                // delay returning the link.
                betAnalytics.scope.launch { betAnalytics.openNotification(bundle) }
                DeepLinkParser.parseUrl(parsedUri.deepLink, betCountries)
            }
            MessageListDeepLink.INSTANCE -> getPreferredCountryUseCase().getOrNull()?.let { UrlDeepLink(it, it.buildUrl(MESSAGES_PATH)) }
            LiveChatMessageDeepLink.INSTANCE -> getPreferredCountryUseCase().getOrNull()?.let { UrlDeepLink(it, it.buildUrl(LIVE_CHAT_PATH)) }
            else -> {
                if (path != null) {
                    // Parse errors become null, so a malformed URI just means no navigation.
                    runCatching { DeepLinkParser.parseUri(path, betCountries) }.getOrNull()
                } else null
            }
        }
        return urlDeepLink
    }

    private fun parseLegacyIntent(intent: Intent): DeepLink? {
        // The id must parse as an Int: "42" gives 42, while "abc" or a missing extra gives null,
        // as does a missing deep link.
        val notificationId = intent.getStringExtra(LEGACY_ID_KEY)?.toIntOrNull() ?: return null
        return intent.getStringExtra(DEEP_LINK)?.let {
            LegacyCustomDeepLink(notificationId, it)
        }
    }

    fun handleIntent(intent: Intent) {
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // Intents relaunched from history are not handled.
            return
        }

        // Launched because navigateFromIntent suspends; the work is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            navigateFromIntent(intent)
        }
    }

    companion object {
        private const val NOTIFICATION_TYPE_EXTRA = "notification_type_field"
        private const val CTA_KEY = "ctaLink"

        private const val DEEP_LINK = "ralvivio_deeplink"
        private const val LEGACY_ID_KEY = "ralvivio_id"
        private const val GOOGLE_MESSAGE_ID_KEY = "google.message_id"
        private const val MESSAGES_PATH = "/messages"
        private const val LIVE_CHAT_PATH = "/livechat"

        /**
         * Used as the default for getIntExtra; it matches none of the type codes below.
         */
        private const val NO_NOTIFICATION = -100
        private const val LEGACY = 0
        private const val CUSTOM = 1
        private const val MESSAGE_LIST = 2
        private const val LIVECHAT = 3
    }
}
