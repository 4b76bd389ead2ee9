package livechat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.PrefsHolder

/** Counts a live-chat message that arrived by push. */
class HandleLiveChatNewMessageUseCase(val generalSharedPrefs: PrefsHolder) {

    suspend fun execute() {
        withContext(Dispatchers.IO) { generalSharedPrefs.incrementNewMessagesCounter() }
    }
}
