package app.startup.effect

import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Effects the init fragment carries out itself (StateObserver's last kind). */
abstract class StartupEffect

/** Check the WebView once the view is laid out. */
object PostAction : StartupEffect()

/** Start Play's update flow for [updateInfo]. */
class StartUpdateFlow(@JvmField val updateInfo: AppUpdateInfo) : StartupEffect()

/** Show the "WebView missing" dialog. */
object ShowWebviewDialog : StartupEffect()

/** Open [uri] in another app. */
class OpenUri(@JvmField val uri: Uri) : StartupEffect()
