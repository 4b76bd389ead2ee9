package model

/** The stored account and session of the signed-in user; all fields are null when signed out. */
data class Account2(
    val country: String? = null,
    val login: String? = null,
    val sessionToken: String? = null,
    val userId: String? = null,
    val locale: String? = null,
    val refreshCookie: String? = null,
    val darkMode: Boolean? = null
) {
    // Names the session code gives the token, the user id and the language
    val token: String? get() = sessionToken
    val userUuid: String? get() = userId
    val language: String? get() = locale
}
