package web

import android.webkit.CookieManager

/** Reads and clears the cookies that the WebView's [CookieManager] holds for a site URL. */
object CookieUtils {

    /** All cookies of [url] as one "name=value; ..." string, or null when there are none. */
    @JvmStatic
    fun get(manager: CookieManager, url: String): String? = manager.getCookie(url)

    /** The session token: the value of the x-pawa-token cookie of [url]. */
    @JvmStatic
    fun getToken(manager: CookieManager, url: String): String? =
        get(manager, url)?.split(";")
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("x-pawa-token=") }
            ?.substringAfter("=")
            ?.takeIf { it.isNotEmpty() }

    /** Expires every cookie of [url]. */
    @JvmStatic
    fun clear(manager: CookieManager, url: String) {
        get(manager, url)?.split(";")?.forEach {
            val name = it.substringBefore("=").trim()
            if (name.isNotEmpty()) manager.setCookie(url, "$name=; Max-Age=0")
        }
    }
}
