/*
 * Firebase messaging service that turns incoming push messages into queued background work and
 * forwards new device tokens. onMessageReceived copies title, body and link from the notification
 * part and reads sent time and TTL from the raw extras. It keeps the custom string data,
 * serializes everything to JSON and enqueues DisplayFirebaseNotificationWorker under a fixed
 * unique work name. onNewToken launches a coroutine in a service-wide supervisor scope, and
 * onDestroy cancels that scope's children. The AccountSyncer field is filled in onCreate from the
 * global component.
 */
package com.ixravia.bet.service;

import app.auth.AccountSyncer;

import app.chat.flows.SuspendBlock;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import component.AppComponentHolder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import component.AppComponent;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.inject.Inject;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.OneTimeWorkRequest;

import push.RemoteMessagePayload;

import androidx.collection.ArrayMap;

public final class RalvivioFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    public AccountSyncer setFBTokenUseCase;
    /**
     * A SupervisorJob keeps one failed token coroutine from cancelling the others or the scope.
     */
    private final CoroutineScope serviceScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    public final AccountSyncer getSetFBTokenUseCase() {
        AccountSyncer setFBTokenUseCase = this.setFBTokenUseCase;
        if (setFBTokenUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setFBTokenUseCase");
            throw null;
        }
        return setFBTokenUseCase;
    }

    @Override
    public void onCreate() {
        // AppComponentHolder.component must be set before the service starts, or creation fails with
        // IllegalStateException.
        AppComponent component = AppComponentHolder.component;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // Injection runs before super.onCreate so the field is set before any message or token
        // callback can use it.
        RalvivioFirebaseMessagingService_MembersInjector.injectSetFBTokenUseCase(this, component.setFBTokenUseCase());

        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BaseBundle bundle = message.toIntent().getExtras();
        RemoteMessage.Notification notificationFromMessage = message.getNotification();

        String selectedTitle = notificationFromMessage != null ? notificationFromMessage.getTitle() : null;
        String selectedBody = notificationFromMessage != null ? notificationFromMessage.getBody() : null;

        String selectedDeeplink = notificationFromMessage != null && notificationFromMessage.getLink() != null ? notificationFromMessage.getLink().toString() : null;

        if (selectedDeeplink != null) {
            // Round-trips the link through Uri.parse, so the stored string is the Uri's own form
            // of the link.
            Uri parsedUri = Uri.parse(selectedDeeplink);
            selectedDeeplink = parsedUri != null ? parsedUri.toString() : null;
        }

        // Sent time defaults to 0 when it is absent, is neither a Long nor a String, or is not a
        // valid number. For example, the String "12345" gives 12345, while "abc" logs a warning
        // and leaves 0.
        long sentTime = 0L;
        Object sentTimeObj = bundle.get("google.sent_time");
        if (sentTimeObj instanceof Long) {
            sentTime = (Long) sentTimeObj;
        } else if (sentTimeObj instanceof String) {
            try {
                sentTime = Long.parseLong((String) sentTimeObj);
            } catch (NumberFormatException e) {
                SentryLogcatAdapter.w("FirebaseMessaging", "Invalid sent time: " + sentTimeObj);
            }
        }

        // TTL follows the same rules: an Integer or a numeric String is used, and anything else
        // leaves 0.
        int ttl = 0;
        Object ttlObj = bundle.get("google.ttl");
        if (ttlObj instanceof Integer) {
            ttl = (Integer) ttlObj;
        } else if (ttlObj instanceof String) {
            try {
                ttl = Integer.parseInt((String) ttlObj);
            } catch (NumberFormatException e) {
                SentryLogcatAdapter.w("FirebaseMessaging", "Invalid TTL: " + ttlObj);
            }
        }

        // Builds the data map from the bundle, skipping reserved keys
        ArrayMap data;
        {
            ArrayMap arrayMap = new ArrayMap(0);
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                // Only String values are kept. Keys starting with "google." or "gcm.", plus from,
                // message_type and collapse_key, are dropped, as RemoteMessage.getData() does.
                if (obj instanceof String) {
                    String str2 = (String) obj;

                    if (!str.startsWith("google.") && !str.startsWith("gcm.")
                            && !str.equals("from") && !str.equals("message_type")
                            && !str.equals("collapse_key")) {
                        arrayMap.put(str, str2);
                    }
                }
            }
            data = arrayMap;
        }

        RemoteMessagePayload payload = new RemoteMessagePayload(
                selectedTitle,
                selectedBody,
                selectedDeeplink,
                sentTime,
                ttl,
                data
        );

        OneTimeWorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(DisplayFirebaseNotificationWorker.class);

        // There is no network, charging, idle, battery or storage requirement and no content-URI
        // trigger, so the work can run as soon as WorkManager schedules it. Both SDK branches give
        // an empty trigger set.
        Constraints constraints =
                new Constraints(
                        NetworkType.NOT_REQUIRED,
                        false,
                        false,
                        false,
                        false,
                        -1L,
                        -1L,
                        Build.VERSION.SDK_INT >= 24
                                ? CollectionsKt.toSet(new LinkedHashSet())
                                : SetsKt.emptySet()
                );

        workRequest.setConstraints(constraints);

        HashMap keyValueMap = new HashMap();
        Object serializationResult;
        try {
            serializationResult = new Gson().toJson(payload);
        } catch (Throwable th) {
            serializationResult = ResultKt.createFailure(th);
        }

        // If serialization fails, the payload entry is null. The worker then finds no String under
        // that key and returns failure without posting.
        if (serializationResult instanceof Result.Failure) {
            serializationResult = null;
        }

        keyValueMap.put("payload", (String) serializationResult);

        Data input = new Data(keyValueMap);
        // The bytes are discarded. The call serializes the input early, as Data.Builder.build
        // does, and throws if the input exceeds WorkManager's size limit.
        Data.toByteArrayInternal(input);
        workRequest.setInputData(input);

        OneTimeWorkRequest request = workRequest.build();

        // The name matches the worker's UNIQUE_NAME. APPEND_OR_REPLACE queues each message after
        // pending work with that name, or starts a new chain if the earlier one failed or was
        // cancelled, so notifications are shown one at a time in arrival order.
        new WorkContinuationImpl(
                WorkManagerImpl.getInstance(this),
                "34191f27-d691-44e9-a4f8-7eeda7040a28",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                Collections.singletonList(request)
        ).enqueue();
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is handed to a coroutine block on serviceScope, and this method returns at
        // once without waiting for it.
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, token, null, 8));
    }

    @Override
    public void onDestroy() {
        // Only the children of the scope's job are cancelled; the SupervisorJob itself stays
        // active.
        Job serviceJob = (Job) serviceScope.getCoroutineContext().get(Job.Key);
        if (serviceJob != null) {
            Iterator iterator = serviceJob.getChildren().iterator();
            while (iterator.hasNext()) {
                ((Job) iterator.next()).cancel(null);
            }
        }
        super.onDestroy();
    }

    /**
     * Rejects null through the Kotlin null check.
     */
    public final void setSetFBTokenUseCase(AccountSyncer setFBTokenUseCase) {
        Intrinsics.checkNotNullParameter(setFBTokenUseCase, "<set-?>");
        this.setFBTokenUseCase = setFBTokenUseCase;
    }
}
