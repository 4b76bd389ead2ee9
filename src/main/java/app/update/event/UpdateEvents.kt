/*
 * Declares every input of the update screen reducer under the sealed interface UpdateEvent, so a
 * when over it can be exhaustive. Objects mark signals without data, and data classes carry a
 * country, a progress value, an install state, a flag or an AppUpdateInfo.
 */
package app.update.event

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import model.Country

/** Input of the app update screen reducer (StateReducer.kt reduceUpdateScreen). */
sealed interface UpdateEvent

object ChangeCountryRequested : UpdateEvent

data class CountryChosen(val site: Country) : UpdateEvent

object CountryDetectionRequested : UpdateEvent

object DownloadCompleted : UpdateEvent

object DownloadFailed : UpdateEvent

object DownloadPending : UpdateEvent

/**
 * progress is an Int, the same type as Downloading.progress in the screen state.
 */
data class DownloadProgressChanged(val progress: Int) : UpdateEvent

data class InstallStateUpdated(val installState: InstallState) : UpdateEvent

object IntroCompleted : UpdateEvent

object MaintenanceDetected : UpdateEvent

object OpenSiteInBrowser : UpdateEvent

object RestartRequested : UpdateEvent

object ScreenRestored : UpdateEvent

object SettingsRequested : UpdateEvent

data class SiteAvailabilityChecked(val isAvailable: Boolean) : UpdateEvent

data class SplashFinished(val proceed: Boolean) : UpdateEvent

object StoreRequested : UpdateEvent

data class StoredSiteFound(val site: Country) : UpdateEvent

data class UpdateCheckFinished(val clearCache: Boolean) : UpdateEvent

object UpdateDeclined : UpdateEvent

object UpdateDialogDismissed : UpdateEvent

object UpdateFlowStarted : UpdateEvent

object UpdateInfoAwaited : UpdateEvent

/**
 * UpdateInfoLoaded and UpdateOptionsRequested carry the same AppUpdateInfo type, so a handler
 * tells them apart only by the event class.
 */
data class UpdateInfoLoaded(val info: AppUpdateInfo) : UpdateEvent

object UpdateInfoRequested : UpdateEvent

data class UpdateOptionsRequested(val info: AppUpdateInfo) : UpdateEvent

object UpdateSkipped : UpdateEvent
