package deeplink

import analytics.CountryCatalog
import android.net.Uri
import app.deeplink.UrlDeepLink

/** Finds the country site that a link belongs to. */
object DeepLinkParser {

    @JvmStatic
    fun parseUrl(url: String, countries: CountryCatalog): UrlDeepLink? = parseUri(Uri.parse(url), countries)

    /** The country whose site URL the link starts with, else the one on the link's host; null if none. */
    @JvmStatic
    fun parseUri(uri: Uri, countries: CountryCatalog): UrlDeepLink? {
        val link = uri.toString()
        val country = countries.countries.firstOrNull { link.startsWith(it.url) }
            ?: countries.countries.firstOrNull { Uri.parse(it.url).host.equals(uri.host, ignoreCase = true) }
            ?: return null
        return UrlDeepLink(country, link)
    }
}
