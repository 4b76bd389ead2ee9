package model

/**
 * The pending update of the APK update screen: the version to install and the APK's URL (the
 * betting API's updateDetails `app_version` and `update_details.link`).
 */
data class UpdateInfo(
    @JvmField val versionName: String?,
    @JvmField val downloadUrl: String?
)
