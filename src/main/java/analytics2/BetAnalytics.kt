/*
 * Logs notification-open and live-chat-error events through the injected AnalyticsSetup, adding
 * the user's id where it can. Notification events run in a main-thread coroutine scope and look up
 * the user on the IO dispatcher before logging. Live-chat errors are logged at once on the
 * caller's thread.
 */
package analytics2

import analytics.AnalyticsSetup
import android.os.Bundle
import androidx.core.os.bundleOf
import app.auth.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.AnalyticsTracker

class BetAnalytics(
    val analytics: AnalyticsSetup,
    private val userRepository: UserRepository,
) : AnalyticsTracker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events can still
     * be sent.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Firebase Analytics is set up once, when the app's analytics are first built.
    init {
        scope.launch { analytics.initAnalytics() }
    }

    fun openNotification(payload: Bundle) {
        scope.launch {
            analytics.logEvent(
                "notification_opened",
                loadBundle(payload)
            )
        }
    }

    // Adds the current user's id to the payload when one is available.
    suspend fun loadBundle(payload: Bundle): Bundle {
        withContext(Dispatchers.IO) {
            // The caller's bundle is changed in place and gains "user_id" with an "id_" prefix.
            // When getOrNull yields null or there is no userId, the bundle is returned unchanged.
            userRepository.initiate().getOrNull()?.userId?.let { id ->
                payload.putString("user_id", "id_$id")
            }
        }
        return payload
    }

    fun logLiveChatError(userUuid: String, code: Int, reason: String) {
        // The reason is cut to its first 255 characters, and the code is stored as an Int.
        analytics.logEvent(
            "livechat_error",
            bundleOf(
                "user_uuid" to userUuid,
                "code" to code,
                "reason" to reason.take(255)
            ))
    }
}
