/*
 * Receives push messages and hands each one to DisplayFirebaseNotificationWorker.enqueue as a
 * single Payload. onMessageReceived takes the title, body and image from the object that d()
 * returns. It parses the sent time and TTL from reserved keys, falling back to zero. It builds the
 * custom string map only once and stores it in f, so later reads reuse it. The remaining overrides
 * only call through to FirebaseMessagingService.
 */
package com.ixravia.bet.services.firebase

import a.c.c.p.b
import android.net.Uri
import android.util.Log
import com.ixravia.bet.workers.DisplayFirebaseNotificationWorker
import com.google.firebase.messaging.FirebaseMessagingService
import d.d.a_2

class BetFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: b) {
        super.onMessageReceived(remoteMessage)
        val notificationTitle = remoteMessage.d()?.a
        val notificationBody = remoteMessage.d()?.b
        var notificationImageUri: String? = null
        val notification: b.a_2? = remoteMessage.d()
        if (notification != null) {
            val imageUrl = notification.c
            // A null image string gives a null URI; otherwise the value goes through Uri.parse and
            // back to a string before it is kept.
            val imageUri: Uri? = if (imageUrl != null) Uri.parse(imageUrl) else null
            if (imageUri != null) {
                notificationImageUri = imageUri.toString()
            }
        }

        val sentTimeValue = remoteMessage.e.get("google.sent_time")
        // A Long is taken as is and a numeric String is parsed; any other type, or a missing key,
        // gives 0. Example: "12345" gives 12345, while "abc" logs a warning and gives 0.
        val sentTime: Long = when (sentTimeValue) {
            is Long -> sentTimeValue
            is String -> try {
                sentTimeValue.toLong()
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Invalid sent time: $sentTimeValue")
                0L
            }
            else -> 0L
        }

        val ttlValue = remoteMessage.e.get("google.ttl")
        // Same fallback as sentTime, but only an Int or an Int-parsable String counts: "60" gives
        // 60, while a Long value or an absent key gives 0.
        val ttl: Int = when (ttlValue) {
            is Int -> ttlValue
            is String -> try {
                ttlValue.toInt()
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                0
            }
            else -> 0
        }

        if (remoteMessage.f == null) {
            // Collect the custom data payload, skipping the reserved keys.
            val bundle = remoteMessage.e
            val data = a_2<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Non-String values are dropped, and so are the reserved keys: "google.ttl",
                // "gcm.x" and "from" are skipped, while "promo" is kept.
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key"
                    ) {
                        data.put(key, value)
                    }
                }
            }
            // Storing the map back on the message means f is built only once; a later read of the
            // same message skips this loop.
            remoteMessage.f = data
        }
        val params = remoteMessage.f

        DisplayFirebaseNotificationWorker.enqueue(
            DisplayFirebaseNotificationWorker.Payload(
                title = notificationTitle,
                body = notificationBody,
                imageUri = notificationImageUri,
                sentTime = sentTime,
                ttl = ttl,
                params = params
            )
        )
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
