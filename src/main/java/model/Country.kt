package model

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * A supported country: lowercase ISO code, display name, site URL, brand id (the x-pawa-brand
 * header value) and flag drawable. Serializable, since NavigationEvent.RenraLio parcels it.
 */
data class Country(
    @JvmField val iso: String,
    @JvmField val name: String,
    private val siteUrl: String,
    @JvmField val uniqueValue: String,
    @JvmField val iconRes: Int
) : Serializable {

    /** The brand's base URL, from the API's country list once PrefetchTask has refreshed it. */
    var baseUrl: String = siteUrl

    /** Whether the brand's landing page is active, from the API's country list. */
    var landingPageActive: Boolean = true

    /** The site URL; the system property bet.sites.url, when set, serves every site at <that>/site/<iso>/. */
    val url: String
        get() = System.getProperty("bet.sites.url")?.let { it.trimEnd('/') + "/site/" + iso + "/" } ?: baseUrl

    /** Whether the country is served: its landing page is active (the picker lists it, the start opens it). */
    val isEnabled: Boolean get() = landingPageActive

    // Names other callers give the iso code and the brand id
    val code: String get() = iso
    val brand: String get() = uniqueValue
    val region: String get() = uniqueValue
    val brandIdentifier: String get() = uniqueValue

    /** The site URL with [path] appended; a null path gives the site URL itself. */
    fun buildUrl(path: String?): String =
        if (path == null) url else url.trimEnd('/') + "/" + path.trimStart('/')

    fun toUrl(path: String?): String = buildUrl(path)

    fun url(path: String?): String = buildUrl(path)

    // Cookies are stored per site URL
    fun cookieName(path: String?): String = buildUrl(path)

    companion object {
        /** Rows of the country picker: the same iso is the same item. */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Country>() {
            override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.iso == newItem.iso
            override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
        }
    }
}
