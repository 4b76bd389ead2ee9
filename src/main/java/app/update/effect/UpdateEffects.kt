/*
 * Declares the update screen reducer's effects, each a SideEffect. Objects stand for effects
 * without data, and data classes carry a country, Uri, install state, flags or update info.
 */
package app.update.effect

import android.net.Uri
import app.mvi.SideEffect
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import model.Country

// The app update screen reducer's effects, with the fields it builds

object ClearCache : SideEffect

object DetectCountry : SideEffect

object FinishApp : SideEffect

data class HandleInstallState(val installState: InstallState) : SideEffect

/**
 * info is nullable here, unlike in ProcessUpdateInfo, so a handler must cope with no update info.
 */
data class HandleUpdateInfo(val info: AppUpdateInfo?) : SideEffect

object InstallUpdate : SideEffect

data class OpenInBrowser(val uri: Uri) : SideEffect

object OpenSettings : SideEffect

object OpenStore : SideEffect

data class ProcessUpdateInfo(val info: AppUpdateInfo) : SideEffect

object RestartApp : SideEffect

object RetryDownload : SideEffect

data class SaveSite(val site: Country) : SideEffect

/**
 * Two independent flags, so both update types, either one or neither can be allowed.
 */
data class SetUpdateTypesAllowed(val immediateAllowed: Boolean, val flexibleAllowed: Boolean) : SideEffect

object ShowCountrySelection : SideEffect

object ShowIntro : SideEffect

object ShowMaintenance : SideEffect

data class ShowSite(val site: Country) : SideEffect

data class ShowSiteUnavailable(val site: Country) : SideEffect

object ShowSplash : SideEffect

object ShowWeb : SideEffect
