package app.livechat.reducer

import app.chat.ChatConfig
import app.core.Effect
import app.web.effect.LoadUrl
import app.web.effect.RequestLiveChatUserData
import app.web.event.WebAction
import model.Country

/** Loads what the web screen needs beside the page (webActionTransform). */
fun interface WebScreenController {
    /** The live chat settings of [site], as a [app.event2.LiveChatSettingLoaded]. */
    suspend fun loadLiveChatSettings(site: Country): WebAction
}

/**
 * When the session was last reset (ms); a page of the site started before it
 * clears the WebView history. Set where the session is cleared.
 */
@JvmField
@Volatile
var sessionResetTimestamp: Long = 0L

/**
 * The effect of a kept deeplink: live chat links ask for the chat user data
 * when the chat is on, any other link is loaded; none without a link.
 */
internal fun pendingDeeplinkEffect(url: String?, settings: ChatConfig?): Effect? =
    if (url == null) null
    else if (url.contains("/livechat") && settings != null && settings.enabled) RequestLiveChatUserData
    else LoadUrl(url, false)
