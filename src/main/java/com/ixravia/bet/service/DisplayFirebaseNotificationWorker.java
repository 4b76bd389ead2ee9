/*
 * Background WorkManager job that turns a queued push message into a system notification. doWork
 * first builds the live chat use case from the global component. It then parses the JSON string
 * under the payload key into a RemoteMessagePayload, taking title and body from the data map
 * before the notification fields. getAppIntent resolves the app's launcher activity and picks one
 * deeplink whose extras it adds; for live chat it first runs a coroutine to completion. The
 * notification always uses id 1, so each new one replaces the last.
 */
package com.ixravia.bet.service;

import app.chat.flows.CoroutineTaskLambda;

import androidx.core.app.NotificationCompat;

import app.deeplink2.CustomDeepLink;
import app.deeplink2.LegacyCustomDeepLink;
import app.deeplink2.LiveChatMessageDeepLink;
import app.deeplink2.MessageListDeepLink;
import app.deeplink2.DeepLink;

import kotlin.collections.CollectionsKt;

import livechat.HandleLiveChatNewMessageUseCase;

import push.Companion;
import push.RemoteMessagePayload;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixravia.bet.R;
import component.AppComponentHolder;
import com.google.gson.Gson;

import component.AppComponent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import preferences.PrefsHolder;

/**
 * Reads the JSON payload queued by RalvivioFirebaseMessagingService and posts a single notification
 * that opens the app, with deeplink extras.
 */
public final class DisplayFirebaseNotificationWorker extends Worker {

    @Inject
    public HandleLiveChatNewMessageUseCase handleLiveChatNewMessageUseCase;

    public static final Companion Companion = new Companion();

    /**
     * Must match the unique work name used by RalvivioFirebaseMessagingService when enqueuing.
     */
    private static final String UNIQUE_NAME = "34191f27-d691-44e9-a4f8-7eeda7040a28";

    /**
     * Input key read in doWork. RalvivioFirebaseMessagingService writes the JSON under the same
     * literal "payload", so the two must change together.
     */
    private static final String KEY_INPUT_PAYLOAD = "payload";

    /**
     * Data-map keys are checked before the notification's own title and body, so values sent in
     * the data map win.
     */
    private static final String KEY_TITLE = "title";

    private static final String KEY_BODY = "body";

    public DisplayFirebaseNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    /**
     * Builds the launch intent for the notification tap. Deeplink precedence: type "livechat",
     * then ctaLink, then ralvivio_id plus ralvivio_deeplink, then the message list. Null or empty
     * data also gives the message list.
     */
    private final Intent getAppIntent(RemoteMessagePayload payload) {
        Intent launchIntent = new Intent("android.intent.action.MAIN").setPackage(this.getApplicationContext().getPackageName());
        Intrinsics.checkNotNullExpressionValue(launchIntent, "setPackage(...)");
        // Resolves which activity handles a MAIN intent in this package. If none is found, the
        // bare intent is returned without class, category or extras.
        List<ResolveInfo> resolveInfoList = this.getApplicationContext().getPackageManager().queryIntentActivities(launchIntent, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfoList, "queryIntentActivities(...)");
        if (resolveInfoList.isEmpty()) return launchIntent;
        // Only the first match is taken, so when there are several MAIN activities the order
        // returned by the package manager decides which one opens.
        ActivityInfo launcherActivity = ((ResolveInfo) CollectionsKt.first(resolveInfoList)).activityInfo;
        launchIntent.setClassName(launcherActivity.packageName, launcherActivity.name);
        launchIntent.setAction("android.intent.action.MAIN");
        launchIntent.addCategory("android.intent.category.LAUNCHER");
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DeepLink deeplink;
        Map payloadData = payload.data;
        if (payloadData != null && !payloadData.isEmpty()) {
            // Example: data {type: livechat, ctaLink: x} gives the live chat link. Data
            // {ralvivio_id: "7", ralvivio_deeplink: d} with no type or ctaLink gives a legacy link
            // for id 7 and d.
            if (Intrinsics.areEqual(payloadData.get("type"), "livechat")) {
                deeplink = LiveChatMessageDeepLink.INSTANCE;
            } else {
                String str = (String) payloadData.get("ctaLink");
                deeplink = str != null ? new CustomDeepLink(str) : null;
                if (deeplink == null) {
                    String str2 = (String) payloadData.get("ralvivio_id");
                    if (str2 != null) {
                        // A ralvivio_id that is no decimal int gives no legacy link
                        Integer id = StringsKt.toIntOrNull(str2);
                        String str3 = (String) payloadData.get("ralvivio_deeplink");
                        deeplink = id != null && str3 != null ? new LegacyCustomDeepLink(id, str3) : null;
                    } else {
                        deeplink = null;
                    }
                    if (deeplink == null) {
                        deeplink = MessageListDeepLink.INSTANCE;
                    }
                }
            }
        } else {
            deeplink = MessageListDeepLink.INSTANCE;
        }

        if (deeplink instanceof LiveChatMessageDeepLink) {
            try {
                // runBlocking holds the worker thread until the coroutine built from this worker
                // completes, so the intent is returned only after that work ends.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineTaskLambda(this, null, 3));
            } catch (InterruptedException e) {
                // runBlocking declares it; the work fails as if it had not been caught
                throw new RuntimeException(e);
            }
        }

        // Every link writes its type under notification_type_field before adding its own extras to
        // the same intent.
        launchIntent.putExtra("notification_type_field", deeplink.type);
        deeplink.putExtras(launchIntent);
        return launchIntent;
    }

    @Override
    public ListenableWorker.Result doWork() {

        HandleLiveChatNewMessageUseCase handleLiveChatNewMessageUseCase;
        // Builds HandleLiveChatNewMessageUseCase by hand from the component's preferences instead
        // of using the injector. AppComponentHolder.component must be set, or the work throws.
        AppComponent component = AppComponentHolder.component;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        PrefsHolder generalSharedPrefs = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullParameter(generalSharedPrefs, "generalSharedPrefs");
        handleLiveChatNewMessageUseCase = new HandleLiveChatNewMessageUseCase(generalSharedPrefs);

        // Stored in the field so that getHandleLiveChatNewMessageUseCase returns it instead of
        // throwing for the rest of this run.
        this.handleLiveChatNewMessageUseCase = handleLiveChatNewMessageUseCase;

        Object input = this.getInputData().getKeyValueMap().get(KEY_INPUT_PAYLOAD);
        // A missing key or a non-String value leaves jsonPayload null.
        String jsonPayload = input instanceof String ? (String) input : null;

        Object result;
        try {
            Gson gson = new Gson();
            // A null payload throws here and, like a Gson parse error, becomes a failure result,
            // so both cases reach the null check below.
            Intrinsics.checkNotNull(jsonPayload);
            result = gson.fromJson(jsonPayload, RemoteMessagePayload.class);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        RemoteMessagePayload payload = (RemoteMessagePayload)
                (result instanceof Result.Failure ? null : result);

        // Missing or unparseable JSON returns Failure and posts nothing.
        if (payload == null) {
            return new ListenableWorker.Result.Failure();
        }

        Map payloadData = payload.data;
        // The data map's body wins over the notification body. For example, data body "A" with
        // notification body "B" gives "A", and a missing data body falls back to "B".
        String body = (payloadData == null || (body = (String) payloadData.get(KEY_BODY)) == null)
                ? payload.body
                : body;

        payloadData = payload.data;
        // The title follows the same data-first rule but may stay null; a null title is simply
        // left off the notification.
        String title = (payloadData == null || (title = (String) payloadData.get(KEY_TITLE)) == null)
                ? payload.title
                : title;

        // A null or blank body returns Failure and posts nothing.
        if (body == null || StringsKt.isBlank(body)) return new ListenableWorker.Result.Failure();
        Number sentTime = payload.sentTime;
        // Milliseconds from now until sentTime; for example, a sentTime 5000 ms ahead of the
        // current clock gives 5000. A null sentTime gives no timeout.
        Long lDelay = (sentTime != null) ? sentTime.longValue() - System.currentTimeMillis() : null;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title);
        // Resolving the intent may block here on the live chat coroutine before the notification
        // is built.
        Intent intent = getAppIntent(payload);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 the intent is also immutable.
        if (Build.VERSION.SDK_INT >= 31) flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // The request code is the current time cast to int, so notifications posted at different
        // milliseconds get distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras if
        // two codes ever collide.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), (int) System.currentTimeMillis(), intent, flags);
        // The same channel id string is given to the builder and also set as its channel id.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), this.getApplicationContext().getString(R.string.default_notification_channel_id));
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setChannelId(this.getApplicationContext().getString(R.string.default_notification_channel_id));
        notificationBuilder.setAutoCancel(true);
        // Only the default sound is requested; vibration and lights are not part of the defaults.
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        if (title != null) {
            notificationBuilder.setContentTitle(title);
        }
        notificationBuilder.setContentText(body);
        notificationBuilder.setContentIntent(pendingIntent);
        if (lDelay != null) {
            // The notification is dismissed automatically after this many milliseconds.
            notificationBuilder.setTimeoutAfter(lDelay);
        }
        Notification notification2 = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification2, "build(...)");
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // When no NotificationManager is available nothing is posted, yet the work still reports
        // success.
        if (notificationManager != null) {
            // Cancelling id 1 before notifying removes the previous notification, so the new one
            // is posted fresh rather than updated in place.
            notificationManager.cancel(1);
            notificationManager.notify(1, notification2);
        }
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before doWork or the injector has set
     * the field.
     */
    public final HandleLiveChatNewMessageUseCase getHandleLiveChatNewMessageUseCase() {
        HandleLiveChatNewMessageUseCase handleLiveChatNewMessageUseCase = this.handleLiveChatNewMessageUseCase;
        if (handleLiveChatNewMessageUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleLiveChatNewMessageUseCase");
            throw null;
        }
        return handleLiveChatNewMessageUseCase;
    }

    public final void setHandleLiveChatNewMessageUseCase(HandleLiveChatNewMessageUseCase handleLiveChatNewMessageUseCase) {
        Intrinsics.checkNotNullParameter(handleLiveChatNewMessageUseCase, "<set-?>");
        this.handleLiveChatNewMessageUseCase = handleLiveChatNewMessageUseCase;
    }
}
