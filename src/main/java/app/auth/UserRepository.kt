package app.auth

import app.crypto.BetVault
import model.Account2

/** Reads the signed-in user's account from the vault. */
class UserRepository(private val vault: BetVault) {

    suspend fun initiate(): Result<Account2> = runCatching { vault.fetchAccount() }
}
