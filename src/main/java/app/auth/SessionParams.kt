package app.auth

import model.Country

/** The session to store: the site's [country] (its cookies), the stored country key, login and token. */
class SessionParams(
    val country: Country,
    val countryKey: String?,
    val login: String?,
    val sessionToken: String?
)
