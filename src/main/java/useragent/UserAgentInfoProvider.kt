package useragent

import android.app.Application
import android.webkit.WebSettings

/** The WebView's default user agent, read once on first use. */
class UserAgentInfoProvider(private val application: Application) {

    private val userAgent by lazy { WebSettings.getDefaultUserAgent(application) }

    fun provide(): String = userAgent
}
