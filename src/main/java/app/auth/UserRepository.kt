package app.auth

import analytics.CountryCatalog
import app.crypto.BetVault
import model.Account2
import model.Country

/**
 * Reads the signed-in user's account from the vault; the init flow's shape over the country
 * catalog gives the country preselected in the picker.
 */
class UserRepository private constructor(private val vault: BetVault?, private val countries: CountryCatalog?) {

    constructor(vault: BetVault) : this(vault, null)

    constructor(countries: CountryCatalog) : this(null, countries)

    suspend fun initiate(): Result<Account2> = runCatching { vault!!.fetchAccount() }

    /** The signed-in user, for the init flow's age gate. */
    suspend operator fun invoke(): Result<User?> = initiate().map { User(it.userId) }

    /** The catalog's first country. */
    fun defaultCountry(): Country = countries!!.countries.first()

    class User(val id: String?)
}
