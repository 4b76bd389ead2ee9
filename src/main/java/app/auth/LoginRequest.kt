package app.auth

import model.Country

/** A login on [country]'s site with the user's stored credentials and session token. */
class LoginRequest(val country: Country, val account: Account) {

    class Account(
        val accountName: String?,
        val username: String?,
        val password: String?,
        val token: String?
    )
}
