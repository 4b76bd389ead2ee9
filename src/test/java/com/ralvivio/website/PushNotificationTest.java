/*
 * Checks under Robolectric that a push handed to the app's Firebase messaging service ends up as a
 * posted notification. deliver installs a test WorkManager whose executor runs work synchronously,
 * passes the bundle to the service's onMessageReceived, and reads back every notification the
 * shadow notification manager holds. push builds the bundle with a message id and the gcm.n. title
 * and body keys that RemoteMessage reads, and tests add their own data keys to it. The second test
 * instead queues the worker's runnables, so two pushes arrive before either is posted.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravia.bet.service.RalvivioFirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push reaches the messaging service, its worker posts a notification that opens the link. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** Delivers [push] as Firebase does and returns what the notification manager then holds. */
    static List<Notification> deliver(Bundle push) {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh test WorkManager on each call. The synchronous executor lets the enqueued worker
        // finish inside onMessageReceived, so the notifications can be read as soon as it returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Robolectric's service controller creates the service through its lifecycle before the
        // message is delivered.
        Robolectric.buildService(RalvivioFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static Bundle push(String title, String body) {
        Bundle push = new Bundle();
        // Every bundle gets this same message id unless a test overrides it, as the second test
        // does.
        push.putString("google.message_id", "0:1700000000000000");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString("gcm.n.body", body);
        return push;
    }

    @Test
    public void pushPostsNotificationThatOpensItsLink() {
        Bundle push = push("Weekend offer", "Double odds on every match");
        // ctaLink is a data key that, as the asserts below check, reaches the notification's open
        // intent.
        push.putString("ctaLink", "/promotions");

        List<Notification> shown = deliver(push);

        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("general", notification.getChannelId());
        assertEquals("Weekend offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double odds on every match", notification.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent is what a tap would start: the main activity with the
        // type and the link.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.ralvivio.website.ui.main.WebsiteMainActivity", open.getComponent().getClassName());
        // A push carrying a ctaLink gets type 1.
        assertEquals(1, open.getIntExtra("notification_type_field", -1));
        assertEquals("/promotions", open.getStringExtra("ctaLink"));
    }

    @Test
    public void pushWhileTheLastOneIsStillBeingPostedIsPostedToo() {
        Application app = RuntimeEnvironment.getApplication();
        // The workers wait here until the second push has come
        List<Runnable> waiting = new ArrayList<>();
        // The work executor only collects runnables while the task executor runs at once, so both
        // pushes are enqueued before any worker body runs.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(waiting::add).setTaskExecutor(new SynchronousExecutor()).build());
        RalvivioFirebaseMessagingService service = Robolectric.buildService(RalvivioFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push("Agent replied", "Hello")));
        Bundle second = push("Agent replied", "How can I help?");
        // The two pushes differ only in this id and in their body.
        second.putString("google.message_id", "0:1700000000000001");
        service.onMessageReceived(new RemoteMessage(second));

        while (!waiting.isEmpty()) waiting.remove(0).run();

        // One notification at a time: the later push's takes the place of the first
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Both workers ran, yet one notification remains and it holds the second body, so the
        // later post replaced the first.
        assertEquals(1, shown.size());
        assertEquals("How can I help?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
