package model

/** The stored account and session of the signed-in user; all fields are null when signed out. */
data class Account2(
    val country: String? = null,
    val login: String? = null,
    val sessionToken: String? = null,
    val userId: String? = null,
    val locale: String? = null,
    val refreshCookie: String? = null
)
