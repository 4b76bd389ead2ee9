package app.update.state

import app.mvi.SideEffect
import com.google.android.play.core.appupdate.AppUpdateInfo
import model.Country

/** State of the app update screen reducer. */
data class UpdateScreenState(
    val appUpdate: AppUpdate,
    val screen: Screen,
    val downloadStatus: DownloadStatus?,
)

/** One reduction: the new state and the effects to run. */
data class UpdateReduceResult(val state: UpdateScreenState, val effects: List<SideEffect>)

/** The update info known so far. */
sealed interface AppUpdate {
    val info: AppUpdateInfo?
}

data class LoadedAppUpdate(override val info: AppUpdateInfo) : AppUpdate

/** The screen shown. */
sealed interface Screen

object Splash : Screen

object Intro : Screen

object CountrySelection : Screen

data class SiteSelected(val site: Country) : Screen

object Maintenance : Screen

data class UpdateCheck(val site: Country, val awaitingUpdateInfo: Boolean) : Screen

data class WebScreen(val site: Country) : Screen

/** Progress of the update download. */
sealed interface DownloadStatus

object Queued : DownloadStatus

data class Downloading(val progress: Int) : DownloadStatus

object Downloaded : DownloadStatus
