package app.update

import android.os.Build
import api.BetWebApi
import app.FeatureAvailability
import app.crypto.BetVault
import com.ixravia.bet.data.remote.dto.requests.UpdateRequestDTO
import preferences.PrefsHolder
import store.MemoryStore

/**
 * The betting API's update check (POST updateDetails): true when the API names a newer version,
 * whose details are kept in [memoryStore] for the update screen.
 */
class UpdateChecker(
    val betWebApi: BetWebApi,
    val generalSharedPrefs: PrefsHolder,
    val memoryStore: MemoryStore,
    val betVault: BetVault,
    val appAvailability: FeatureAvailability
) {

    suspend operator fun invoke(): Boolean {
        val country = runCatching { generalSharedPrefs.getPreferredCountry() }.getOrNull()
        val userId = runCatching { betVault.fetchAccount().userId?.toLongOrNull() }.getOrNull()
        val request = UpdateRequestDTO(APP_VERSION, UpdateRequestDTO.ClientInfo(userId, Build.VERSION.SDK_INT))
        val update = betWebApi.webService.getUpdateInfo(request, country?.uniqueValue ?: "")
        val details = update.updateDetails ?: return false
        memoryStore.updateInfo = model.UpdateInfo(update.appVersion, details.link)
        return true
    }

    companion object {
        /** The version the app reports (the same the JS bridge hands the site). */
        const val APP_VERSION = "1.14.7 (77)"
    }
}
