/*
 * Sets up the app process: onCreate builds a coroutine scope, creates the notification channel on
 * Android 8.0+ if it is missing, registers activity lifecycle callbacks, and on Android 9+ gives
 * non-main processes their own WebView data directory suffix. onTerminate cancels the scope and
 * clears the field.
 */
package com.ixravia.bet.app_config

import E5.n_2

import M.X_2

import Y4.b_2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView

import com.ixravia.bet.R

import f1.c_2

import io.sentry.android.core.performance.e_2

import javax.inject.Inject

import q1.a_2

import z5.p0_2
import z5.v_2
import z5.x_2

abstract class BaseRalvivioApp : b_2() {

    /**
     * Injected lateinit fields throw UninitializedPropertyAccessException if read before injection
     * has filled them.
     */
    @Inject
    lateinit var betAnalytics: c_2

    @Inject
    lateinit var releaseResourcesUseCase: v1.a_2

    /**
     * Null before onCreate and after onTerminate, so callers must handle null.
     */
    @JvmField
    var mainCoroutineScope: v_2? = null

    override fun onCreate() {
        // This call runs before super.onCreate, and e_2.d runs after all other setup, so the two
        // bracket the whole startup.
        e_2.c(this)
        super.onCreate()
        mainCoroutineScope = E5.c_2(X_2.r(p0_2(), n_2.a))

        // Notification channel APIs exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the system notification manager
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = getString(R.string.notification_channel_id)
            // Create the notification channel only if it does not exist yet
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // Define the channel
                g1.a_2.s()
                val appName = getString(R.string.application_name)
                val channel: NotificationChannel
                        = g1.a_2.f(channelId, appName)

                g1.a_2.t(channel)
                g1.a_2.A(channel)
                notificationManager.createNotificationChannel(channel)
            }
        }
        registerActivityLifecycleCallbacks(g1.c_2(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName needs API 28; the main process's name equals packageName, so it keeps
            // the default directory.
            val processName = getProcessName()
            // Secondary processes need their own WebView data directory
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        e_2.d(this)

    }

    override fun onTerminate() {
        // Cancels the scope before the field is nulled.
        mainCoroutineScope?.let {
            x_2.c(it, null)
        }
        mainCoroutineScope = null
        super.onTerminate()
    }

    companion object {
        /**
         * Shared process-wide; it must be assigned before its first read, or the read throws.
         */
        lateinit var appComponent: a_2
    }
}
