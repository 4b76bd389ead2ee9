package app.deeplink;

import model.Country;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Value type for a link tied to a country. Equality and hash use both country and url, and url
 * must not be null.
 */
public final class UrlDeepLink implements Serializable {
    public final Country country;
    public final String url;
    public UrlDeepLink(Country country, String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.country = country;
        this.url = str;
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlDeepLink)) {
            return false;
        }
        UrlDeepLink urlDeepLink = (UrlDeepLink) obj;
        if (Intrinsics.areEqual(this.country, urlDeepLink.country) && Intrinsics.areEqual(this.url, urlDeepLink.url)) {
            return true;
        }
        return false;
    }
    public int hashCode() {
        // Uses the same fields as equals, so equal links always hash alike. The hash is url's hash
        // plus 31 times country's hash, or 0 when country is null.
        return this.url.hashCode() + ((this.country == null ? 0 : this.country.hashCode()) * 31);
    }
    public String toString() {
        return "UrlDeepLink(country=" + this.country + ", url=" + this.url + ")";
    }
}
