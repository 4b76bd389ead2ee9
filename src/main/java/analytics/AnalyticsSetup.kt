/*
 * Queues analytics events from any thread and logs them through FirebaseAnalytics on a background
 * coroutine. logEvent pushes each event into a shared flow, and a collector launched at
 * construction takes events in order, waits until initAnalytics has finished, then logs the event
 * or prints that no instance exists. initAnalytics must run for queued events to move.
 */
package analytics

import android.app.Application
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsSetup(private val application: Application) {
  @Volatile
  var analytics: FirebaseAnalytics? = null

  private val initialized = CompletableDeferred<Unit>()

  /**
   * With one buffer slot and DROP_OLDEST, if the collector holds event A while it waits, B fills
   * the slot and a later C replaces B, so B is lost.
   */
  private val events = MutableSharedFlow<Pair<String, Bundle>>(
    replay = 0,
    extraBufferCapacity = 1,
    BufferOverflow.DROP_OLDEST
  ).also { events ->
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
      events.collect { (event, params) ->
        initialized.await()
        // The local copy makes the null check and the logging call use the same read of the
        // volatile field.
        val analytics = analytics
        if (analytics == null) {
          println("AnalyticsService is null; Cannot log event $event with bundle $params")
        } else {
          withContext(Dispatchers.IO) {
            println("Logging event $event with bundle $params")
            analytics.logEvent(event, params)
          }
        }
      }
    }
  }

  /* FirebaseAnalytics is only created when Google Play services are available;
     a failing availability check counts as unavailable. */
  suspend fun initAnalytics() {
    val hasGoogleServices = runCatching {
      GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS
    }.getOrNull() ?: false
    analytics = if (hasGoogleServices)
      withContext(Dispatchers.IO) {
        FirebaseAnalytics.getInstance(application)
      }
    else null
    // Releases the collector waiting on await; completing again on a later call has no effect.
    initialized.complete(Unit)
  }

  fun logEvent(event: String, params: Bundle) {
    events.tryEmit(Pair(event, params))
  }

}
