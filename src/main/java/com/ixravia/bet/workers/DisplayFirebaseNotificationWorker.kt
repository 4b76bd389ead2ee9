/*
 * Shows a push notification in the background from a JSON payload. enqueue turns a Payload into
 * work input and schedules one unique job. doWork parses the payload back and drops it if it has
 * no body or has already expired. It then tries to download a picture and posts a notification
 * that opens MainActivity, routed by the payload's data map. The payload's expiry is used twice:
 * it decides whether the job runs at all, and it sets how long the notification stays shown.
 */
package com.ixravia.bet.workers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.bet.core.model.navigation.route.Route
import com.ixravia.bet.ui.main.MainActivity
import com.ralvivio.ralvivio.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL

class DisplayFirebaseNotificationWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {

        fun enqueue(payload: Payload) {
            val constraints = Constraints.Builder().build()
            val inputData = Data.Builder().putString("payload", payload.toJson()).build()
            val workRequest = OneTimeWorkRequest.Builder(DisplayFirebaseNotificationWorker::class.java).setConstraints(constraints).setInputData(inputData).build()
            // The unique name is fixed and the policy is REPLACE, so a second payload enqueued
            // before the first job runs cancels the first one.
            WorkManager.getInstance().enqueueUniqueWork("34191f27-d691-44e9-a4f8-7eeda7040a28", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    override fun doWork(): Result {
        // Missing input or JSON that Gson cannot parse yields null, so the job fails and is not
        // retried.
        val payload = Payload.fromJson(inputData.getString("payload")) ?: return Result.failure()

        if (payload.body.isNullOrBlank()) {
            return Result.failure()
        }

        // Example: a payload sent at 1,000,000 ms with ttl 60 expires at 1,060,000; if the job
        // runs at 1,030,000, 30,000 ms are left.
        val timeToLive = payload.expiryTime - System.currentTimeMillis()
        if (timeToLive <= 0) {
            return Result.failure()
        }

        // Any failure while downloading the image just leaves the notification without a picture
        val image = runCatching { URL(payload.imageURL).openConnection() as HttpURLConnection }.mapCatching {
            try {
                it.doInput = true
                it.connect()
                // A null stream or bytes that BitmapFactory cannot decode give a null bitmap, so
                // no big-picture style is set.
                val bitmap = it.inputStream?.use { inputStream -> BitmapFactory.decodeStream(inputStream) }
                return@mapCatching bitmap
            } finally {
                it.disconnect()
            }
        }.getOrNull()
        val style = image?.let { NotificationCompat.BigPictureStyle().bigPicture(it) }

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The launch intent is changed only when the data map is present and Route.route resolves
        // it; otherwise tapping the notification just opens the app.
        payload.data?.let {
            val route = Route.route(it)
            route?.openRoute(intent)
        }
        // The request code comes from the current time truncated to Int, so different
        // notifications usually get separate PendingIntents instead of FLAG_UPDATE_CURRENT
        // overwriting one shared intent's extras.
        val pendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = applicationContext.getString(R.string.notification__channel__general__id)
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .apply { if (style != null) setStyle(style) }
            .setChannelId(channelId)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setSmallIcon(R.drawable.ic__notification__default)
            .apply { payload.title?.let { setContentTitle(it) } }
            .setContentText(payload.body)
            .setContentIntent(pendingIntent)
            // The notification is dismissed once the payload expires
            .setTimeoutAfter(timeToLive)
        val notification = builder.build()

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(1)
        notificationManager?.notify(1, notification)

        return Result.success()
    }

    data class Payload(
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "body") val body: String?,
        @SerializedName(value = "imageURL") val imageURL: String?,
        @SerializedName(value = "sentTime") val sentTime: Long,
        @SerializedName(value = "ttl") val ttl: Int,
        @SerializedName(value = "data") val data: Map<String, String>?
    ) : Serializable {

        // ttl is in seconds, sentTime in milliseconds
        val expiryTime: Long = ttl * 1000L + sentTime

        companion object {

            /**
             * Any parse exception is turned into null, so callers only need to check for null.
             */
            fun fromJson(json: String?): Payload? {
                return runCatching { Gson().fromJson(json, Payload::class.java) }.getOrNull()
            }
        }

        fun toJson(): String? {
            return runCatching { Gson().toJson(this) }.getOrNull()
        }
    }
}
