/*
 * Base Application that fills its injected fields by hand from AppComponentHolder, then applies
 * the saved theme, creates the default notification channel and registers activity lifecycle
 * tracking. Subclasses must build the component in initComponent, because onCreate reads it
 * immediately afterwards. The three fields are set before super.onCreate runs. A MainScope is
 * created on each onCreate and is cancelled and cleared in onTerminate.
 */
package app

import analytics2.BetAnalytics
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.ixravia.bet.R
import com.ixravia.bet.app_config.BaseRalvivioApp_MembersInjector
import component.AppComponentHolder
import android.app.NotificationChannel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import preferences.PrefsHolder
import usecase.ReleaseResourcesUseCase

abstract class BaseApp : Application() {

    @Inject
    lateinit var releaseResourcesUseCase: ReleaseResourcesUseCase

    @Inject
    lateinit var betAnalytics: BetAnalytics

    @Inject
    lateinit var generalSharedPrefs: PrefsHolder

    @JvmField
    var mainCoroutineScope: CoroutineScope? = null

    abstract fun initComponent()

    override fun onCreate() {
        initComponent()
        // If initComponent left the component null, error throws IllegalStateException and startup
        // stops here.
        val component = AppComponentHolder.component ?: error("AppComponent not initialized")
        // ReleaseResourcesUseCase is built here from the memory store and prefs providers rather
        // than taken whole from the component.
        BaseRalvivioApp_MembersInjector.injectReleaseResourcesUseCase(
            this,
            ReleaseResourcesUseCase(component.memoryStoreProvider.get(), component.generalSharedPrefsProvider.get())
        )
        BaseRalvivioApp_MembersInjector.injectBetAnalytics(this, component.betAnalyticsProvider.get())
        BaseRalvivioApp_MembersInjector.injectGeneralSharedPrefs(this, component.generalSharedPrefsProvider.get())
        super.onCreate()

        val sharedPreferences = generalSharedPrefs.prefs
        // Checking contains separates the three cases. A stored true gives night mode, a stored
        // false gives day mode, and an absent key yields null, which follows the system setting.
        val nightMode: Boolean? = if (sharedPreferences.contains("ui_theme_night_mode")) {
            sharedPreferences.getBoolean("ui_theme_night_mode", false)
        } else {
            null
        }

        AppCompatDelegate.setDefaultNightMode(
            when (nightMode) {
                true -> AppCompatDelegate.MODE_NIGHT_YES
                false -> AppCompatDelegate.MODE_NIGHT_NO
                null -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        mainCoroutineScope = MainScope()

        // Notification channels exist only from API 26 (O), so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = getString(R.string.default_notification_channel_id)
            // The channel is created only when none with this id exists yet.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A process whose name differs from the package name is a secondary process. WebView
            // there gets its own data directory, suffixed with that process name.
            if (Application.getProcessName() != packageName) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        }
    }

    override fun onTerminate() {
        // Cancelling stops any coroutines still running in the scope, and nulling it shows the
        // scope is gone.
        mainCoroutineScope?.cancel()
        mainCoroutineScope = null

        super.onTerminate()
    }
}
