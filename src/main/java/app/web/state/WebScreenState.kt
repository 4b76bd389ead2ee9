package app.web.state

import android.net.Uri
import app.chat.ChatConfig
import app.core.Effect
import model.Country

/** State of the web screen reducer. */
data class WebScreenState(
    val reloadCount: Int,
    val isDarkMode: Boolean,
    val site: Country?,
    val userPhoneNumber: String?,
    val pendingUrl: Uri?,
    val isSiteReady: Boolean,
    val isDataLoaded: Boolean,
    val liveChatSettings: ChatConfig?,
    val pageStartedAt: Long?,
    val hasPendingError: Boolean,
    val userAttributes: List<Any?>,
    val isJsBridgeEnabled: Boolean,
)

/** One reduction: the new state and the effects to run. */
data class WebReduceResult(val state: WebScreenState, val effects: List<Effect>)
