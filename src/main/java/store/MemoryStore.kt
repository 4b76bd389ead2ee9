package store

import app.chat.ChatConfig
import model.UpdateInfo

/** In-memory caches for the running process; cleared when the last activity is gone. */
class MemoryStore {
    /** Third-party domains by country code. */
    val thirdPartyDomains: MutableMap<String, List<String>> = HashMap()

    /** Live-chat configs by country code and language. */
    val chatConfigs: MutableMap<String, ChatConfig> = HashMap()

    /** Passkey state by brand id. */
    val passkeyStates: MutableMap<String, Boolean> = HashMap()

    /** The update the init flow found, for the update screen. */
    var updateInfo: UpdateInfo? = null

    fun clear() {
        thirdPartyDomains.clear()
        chatConfigs.clear()
        passkeyStates.clear()
        updateInfo = null
    }
}
