package app.crypto

import android.app.Application
import android.content.Context
import app.BetConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Account2

/** Account and session store, kept as JSON in the private preferences file named by BetConfig.vaultName. */
class BetVault(private val application: Application) {

    private val prefs by lazy {
        application.getSharedPreferences(BetConfig.Companion.getInstance().vaultName.value as String, Context.MODE_PRIVATE)
    }

    private val gson = Gson()

    /** The stored account, or an empty one when nothing (or nothing readable) is stored. */
    suspend fun fetchAccount(): Account2 = withContext(Dispatchers.IO) {
        prefs.getString(KEY_ACCOUNT, null)
            ?.let { runCatching { gson.fromJson(it, Account2::class.java) }.getOrNull() }
            ?: Account2()
    }

    suspend fun saveAccount(account: Account2) {
        withContext(Dispatchers.IO) {
            prefs.edit().putString(KEY_ACCOUNT, gson.toJson(account)).apply()
        }
    }

    // Names the session code gives fetchAccount: the session is the stored account
    suspend fun getAccount(): Account2 = fetchAccount()

    suspend fun fetchSession(): Account2 = fetchAccount()

    private companion object {
        const val KEY_ACCOUNT = "account"
    }
}
